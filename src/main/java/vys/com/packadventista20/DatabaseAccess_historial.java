/*
 * Manages the history and creencias tables in the database opened by DatabaseOpenHelper_historial.
 * historial keeps one history row per book, chapter and verse by deleting any existing one before
 * inserting again. getHistorial_15 and getHistorial_all read by id descending, and delete removes
 * one position. The creencias methods search by name, fetch one by id or list all. The singleton
 * and helper handling match the other access classes, and returned cursors are the caller's to
 * close.
 */
package vys.com.packadventista20;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseAccess_historial {

    /**
     * Every method obtains its database through this helper.
     */
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    private static DatabaseAccess_historial instance;

    /**
     * Package-private constructor; callers normally go through getInstance.
     *
     * @param context the Context used to open the database
     */
    DatabaseAccess_historial(Context context)
    {
        this.openHelper = new DatabaseOpenHelper_historial(context);
    }
    /**
     * Return a singleton instance of DatabaseAccess.
     *
     * @param context the Context
     * @return the instance of DabaseAccess
     */
    public static DatabaseAccess_historial getInstance(Context context)
    {
        // Only the first caller's Context is kept.
        if (instance == null)
        {
            instance = new DatabaseAccess_historial(context);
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

    public String historial(Integer idlibro, Integer idCap, Integer idcontent, String abrev){
        SQLiteDatabase db = openHelper.getReadableDatabase();
        String rw;
        // Reused for the existence check, the delete and the insert, so all three use the same key
        // text.
        String[] args = new String[]{String.valueOf(idlibro), String.valueOf(idCap), String.valueOf(idcontent)};
        String sql = "Select * from history where book=? and chapter=? and verse=?";
        Cursor cursor = db.rawQuery(sql, args);
        Integer exis = cursor.getCount();
        cursor.close();
        Log.d(null, "//+++...-> " + sql);
        // Visiting (1,2,3) twice leaves one row: the first call returns "Exito", the second
        // deletes and re-inserts as a new row, returning "Update".
        if (exis<1){
            // A null abrev is stored as the text "null".
            db.execSQL("Insert into history (book, chapter,verse,abrev)values(?,?,?,?)", new Object[]{args[0], args[1], args[2], String.valueOf(abrev)});
            rw="Exito";
        }else{
            db.execSQL("delete from history where book=? and chapter=? and verse=?", args);
            db.execSQL("Insert into history (book, chapter,verse,abrev)values(?,?,?,?)", new Object[]{args[0], args[1], args[2], String.valueOf(abrev)});
            rw ="Update";
        }
        return rw;
    }
    public Cursor getHistorial_15( )
    {
        Cursor cursor = openHelper.getReadableDatabase().rawQuery("SELECT * FROM history order by id desc limit 15 ",null);
        return cursor;
    }
    public Cursor getHistorial_all( )
    {
        Cursor cursor = openHelper.getReadableDatabase().rawQuery("SELECT * FROM history order by id desc",null);
        return cursor;
    }
    /**
     * "Exito" here means rows were deleted and "Fracaso" means none matched. This is the opposite
     * of agregar in DatabaseAccess_favoritos, where "Exito" means inserted.
     */
    public String delete(String libro , String ch , String vers ) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        String retor;
        String[] args = new String[]{String.valueOf(libro), String.valueOf(ch), String.valueOf(vers)};
        String sql = "Select * from history where book=? and chapter=? and verse=?";
        Cursor cursor = db.rawQuery(sql, args);
        Integer exis = cursor.getCount();
        cursor.close();
        Log.d(null, "//+++...-> " + sql);
        if (exis >= 1) {
            retor = "Exito";
            sql = "delete from history where book=? and chapter=? and verse=?";

            // Removes every row at that position.
            db.execSQL(sql, args);
        } else {
            retor = "Fracaso";

        }
        // The logged SQL is the delete on success and the select otherwise.
        Log.d(null , "es: -Z"  + retor +"//"  + sql);
        return retor;
    }





    public Cursor getcreencia(String text  )
    {
        // Substring match through LIKE, which SQLite treats case-insensitively for ASCII, capped
        // at 10 rows. An empty text yields '%%', so the first 10 rows with a non-null name come
        // back.
        Cursor cursor = openHelper.getReadableDatabase().rawQuery("SELECT * FROM creencias where  nombre_creencia like '%' || ? || '%' limit 10",new String[]{String.valueOf(text)});

        return cursor;
    }

    public Cursor get_busca_creencia(String id)
    {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        // At most one row.
        String  sql = "SELECT * FROM creencias where id_creencia=? limit 1";
        Log.d(null,"SQL Himno: "+ sql);
        Cursor cursor = db.rawQuery(sql  ,new String[]{String.valueOf(id)});
        return cursor;
    }
    public Cursor get_busca_creencia_all()
    {

        // Every belief, ascending by id_creencia.
        Cursor cursor = openHelper.getReadableDatabase().rawQuery("SELECT * FROM creencias order by id_creencia asc" ,null);
        return cursor;
    }

}
