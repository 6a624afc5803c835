/*
 * Reads and writes two tables of the database opened by DatabaseOpenHelper_favoritos. agregar
 * toggles marcadores rows per book, chapter and verse. historial appends history rows, which the
 * getHistorial methods read newest id first. getInstance keeps one lazily built instance. Each
 * method fetches its own database from openHelper and leaves returned cursors for the caller to
 * close.
 */
package vys.com.packadventista20;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

public class DatabaseAccess_favoritos {

    /**
     * Every method obtains its database through this helper.
     */
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    private static DatabaseAccess_favoritos instance;

    /**
     * Package-private constructor; callers normally go through getInstance.
     *
     * @param context the Context used to open the database
     */
    DatabaseAccess_favoritos(Context context)
    {
        this.openHelper = new DatabaseOpenHelper_favoritos(context);
    }
    /**
     * Return a singleton instance of DatabaseAccess.
     *
     * @param context the Context
     * @return the instance of DabaseAccess
     */
    public static DatabaseAccess_favoritos getInstance(Context context)
    {
        // Only the first caller's Context is kept.
        if (instance == null)
        {
            instance = new DatabaseAccess_favoritos(context);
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
    public Cursor get_favoritos()
    {
        // Favoritos reads columns 1 to 4 of each row by position.
        Cursor cursor = openHelper.getReadableDatabase().rawQuery("SELECT * FROM marcadores",null);
        return cursor;
    }

  /**
   * Toggles a bookmark. The first call for (43,3,16) inserts and returns "Exito"; a second call
   * deletes and returns "Fracaso". So "Fracaso" means removed, not failed.
   */
  public String agregar(String libro , String ch , Integer vers , String txt )
    {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        String retor;
        String sql;

        Cursor cursor = db.rawQuery("Select * from marcadores where book=? and chapter=? and verse=?",new String[]{String.valueOf(libro),String.valueOf(ch),String.valueOf(vers)});
        // The count decides between delete and insert; the select and the write are separate
        // statements.
        Integer exis = cursor.getCount();
        cursor.close();
        if (exis>=1){
            retor="Fracaso";
            sql="delete from marcadores where book=? and chapter=? and verse=?";
            // Deletes every matching row, so duplicates are all cleared at once.
            db.execSQL(sql,new Object[]{String.valueOf(libro),String.valueOf(ch),String.valueOf(vers)});
        }else{
            retor="Exito";
            sql="Insert into marcadores(book,chapter,verse,Texto)VALUES(?,?,?,?)";
            // A null txt is stored as the text "null".
            db.execSQL(sql,new Object[]{String.valueOf(libro),String.valueOf(ch),String.valueOf(vers),String.valueOf(txt)});
        }
        Log.d(null, "es: -Z"  + retor +"//"  + sql);
        return retor;
    }
    public Cursor getFavostar(String id_libro, String ch, String versiculo )
    {
        // An open cursor for one position; getCount() of 0 means not bookmarked.
        Cursor cursor = openHelper.getReadableDatabase().rawQuery("SELECT * FROM marcadores where book=? and chapter=? and verse=?",new String[]{String.valueOf(id_libro),String.valueOf(ch),String.valueOf(versiculo)});
        return cursor;
    }
    /**
     * Runs the insert and returns "si" when it gave a row id, otherwise "no".
     */
    public String historial(Integer id_libro, Integer ch,Integer vers,String versi ) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        String rw;

        String sql = "Insert into history (book, chapter,verse,abrev)values(?,?,?,?)";

        Log.d(null, "SQLHISTO: "  +sql);

        SQLiteStatement insert = db.compileStatement(sql);
        // All four values bind as text, an Integer through String.valueOf, and null as "null".
        insert.bindAllArgsAsStrings(new String[]{String.valueOf(id_libro),String.valueOf(ch),String.valueOf(vers),String.valueOf(versi)});
        // executeInsert returns the new row id or -1, so -1 gives "no".
        long exis = insert.executeInsert();
        insert.close();
        // No duplicate check here: every call adds a row, unlike
        // DatabaseAccess_historial.historial.
        if (exis>=1){
            rw="si";

        }else{
            rw="no";

        }

        return rw;
    }
    public Cursor getHistorial_15( )
    {
        // The 15 rows with the highest id.
        Cursor cursor = openHelper.getReadableDatabase().rawQuery("SELECT * FROM history order by id desc limit 15",null);
        return cursor;
    }
    public Cursor getHistorial_all( )
    {
        Cursor cursor = openHelper.getReadableDatabase().rawQuery("SELECT * FROM history order by id desc",null);
        return cursor;
    }



}
