/*
 * Runs the commentary queries and the highlight updates against the asset database opened by
 * DatabaseOpenHelper_comentario. It covers commentary rows, extra chapter notes and per-book data.
 * getInstance keeps one lazily built instance in a static field, but the constructor is
 * package-visible and DatosLibro builds its own. Every query asks openHelper for a database
 * itself, so callers need not call open() first. Returned cursors stay open and must be closed by
 * the caller.
 */
package vys.com.packadventista20;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseAccess_comentario {

    /**
     * The only route to the database; every method below obtains its SQLiteDatabase from here.
     */
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    /**
     * Shared by every getInstance caller once created.
     */
    private static DatabaseAccess_comentario instance;

    /**
     * Package-private constructor; callers normally go through getInstance.
     *
     * @param context the Context used to open the database
     */
    DatabaseAccess_comentario(Context context)
    {
        this.openHelper = new DatabaseOpenHelper_comentario(context);
    }
    /**
     * Return a singleton instance of DatabaseAccess.
     *
     * @param context the Context
     * @return the instance of DabaseAccess
     */
    public static DatabaseAccess_comentario getInstance(Context context)
    {
        // Only the first caller's Context is kept; Context arguments on later calls are ignored.
        if (instance == null)
        {
            instance = new DatabaseAccess_comentario(context);
        }
        return instance;
    }
    /**
     * Open the database connection.
     */
    public void open()
    {
        // Opens, and on first use copies from assets, the database, keeping the handle in the
        // database field.
        this.database = openHelper.getWritableDatabase();
    }
    /**
     * Close the database connection.
     */
    public void close()
    {
        openHelper.close();
    }
    public Cursor getVersiculo(String ch , String libro , String verso  )
    {
        // The argument array is reordered to match the placeholders: getVersiculo("3","43","16")
        // binds book_number=43, chapter_number_from=3, verse_number_from=16. Only rows whose range
        // starts at that verse match. A null argument binds the text "null", not SQL NULL.
        Cursor cursor = openHelper.getReadableDatabase().rawQuery("SELECT * FROM commentaries where book_number=? and chapter_number_from=? and verse_number_from=?",new String[]{String.valueOf(libro),String.valueOf(ch),String.valueOf(verso)});
        return cursor;
    }
    public Cursor get_nota(String ch , String libro)
    {
        // Returns every note of the chapter, bound as book then chapter.
        Cursor cursor = openHelper.getReadableDatabase().rawQuery("SELECT * FROM notas_adicionales where book_number=? and chapter_number=?",new String[]{String.valueOf(libro),String.valueOf(ch)});
        return cursor;
    }

    /**
     * Returns 1 when the chapter has at least one note and -1 otherwise, never 0 or the real
     * count: three notes give 1, none gives -1.
     */
    public Integer get_nota_existe(String ch , String libro)
    {
        Cursor cursor = openHelper.getReadableDatabase().rawQuery("SELECT * FROM notas_adicionales where book_number=? and chapter_number=?",new String[]{String.valueOf(libro),String.valueOf(ch)});
        int count = cursor.getCount();
        cursor.close();
        if (count >= 1 )
        {
            count = 1;
        }
        else
        {
            count = -1;
        }
        return count;
    }
    public Cursor getDatosLibros(String libro)
    {
        // DatosLibro reads columns 2 to 6 of this row by position.
        Cursor cursor = openHelper.getReadableDatabase().rawQuery("SELECT * FROM libros where book_number=?",new String[]{String.valueOf(libro)});
        return cursor;
    }

    /**
     * Wraps the text in mark tags, stores it and returns the wrapped string. The returned string
     * does not show whether any row changed.
     */
    public String dataaccess_resaltar(String libro , String ch , String verso ,String texto ) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        // No check for existing tags, so highlighting twice nests them, as in
        // "<mark><mark>x</mark></mark>".
        String textor ="<mark>"+texto+"</mark>";
        Log.d("Resaltadp2",textor);
        // Overwrites the text of every row with this key, the same key getVersiculo reads.
        db.execSQL("update commentaries set text=? where book_number=? and chapter_number_from=? and verse_number_from=?",new String[]{textor,String.valueOf(libro),String.valueOf(ch),String.valueOf(verso)});

        return textor;

    }

    public String dataaccess_Quitar_resaltar(String libro , String ch , String verso ,String texto ) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        // A null text becomes "", so the row's text is set to empty.
        if (texto == null) {
            texto = "";
        }
        // The tags hold no regex metacharacters, so every literal occurrence is removed: nested
        // "<mark><mark>x</mark></mark>" becomes "x".
        texto = texto.replaceAll("<mark>", "");
        texto = texto.replaceAll("</mark>", "");
        db.execSQL("update commentaries set text=? where book_number=? and chapter_number_from=? and verse_number_from=?",new String[]{texto,String.valueOf(libro),String.valueOf(ch),String.valueOf(verso)});

        return texto;

    }

}
