package vys.com.packadventista20;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Data access for the hymns database.
 */
public class DatabaseAccess_himnario {

    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    private static DatabaseAccess_himnario instance;

    /**
     * Package-private constructor; callers normally go through getInstance.
     *
     * @param context the Context used to open the database
     */
    DatabaseAccess_himnario(Context context)
    {
        this.openHelper = new DatabaseOpenHelper_himnario(context);
    }
    /**
     * Return a singleton instance of DatabaseAccess.
     *
     * @param context the Context
     * @return the instance of DabaseAccess
     */
    public static DatabaseAccess_himnario getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new DatabaseAccess_himnario(context);
        }
        return instance;
    }
    /**
     * Open the database connection.
     */
    public void open()
    {
        this.database = openHelper.getWritableDatabase();
    }
    /**
     * Close the database connection.
     */
    public void close()
    {
        openHelper.close();
    }

    public Cursor getHimno(String txt  )
    {
        // The same text is bound twice, matching substrings of either the id or the title, and at
        // most 10 rows come back. For example, "12" matches ids 12, 112 and 120.
        Cursor cursor = openHelper.getReadableDatabase().rawQuery("SELECT * FROM hymns where _id like '%' || ? || '%' or title like '%' || ? || '%' limit 10",new String[]{String.valueOf(txt),String.valueOf(txt)});

        return cursor;
    }

    /**
     * At most one row comes back, because the limit is 1 even if ids repeat.
     */
    public Cursor get_busca_Himno(String id)
    {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        String  sql = "SELECT * FROM hymns where _id=? limit 1";
        Log.d(null,"SQL Himno: "+ sql);
        Cursor cursor = db.rawQuery(sql  ,new String[]{String.valueOf(id)});
        return cursor;
    }
    public Cursor get_busca_Himno_all()
    {

        Cursor cursor = openHelper.getReadableDatabase().rawQuery("SELECT * FROM hymns order by _id" ,null);
        return cursor;
    }

}
