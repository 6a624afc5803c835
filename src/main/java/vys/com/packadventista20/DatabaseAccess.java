package vys.com.packadventista20;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Data access for the Bible database "RVP": the books table and the verses table. Verse rows are
 * joined with their book, so a row reads 0 book, 1 chapter, 2 verse, 3 text, then the book's
 * 4 colour, 5 number, 6 short name and 7 long name. The cursors are left to the caller.
 */
public class DatabaseAccess {

    /**
     * The trailing space lets a where clause be appended directly. With SELECT *, the verses
     * columns come before the books columns, so swapping the join changes every column index
     * callers read.
     */
    private static final String VERSOS = "SELECT * FROM verses join books on books.book_number=verses.book_number ";

    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    private static DatabaseAccess instance;

    /**
     * Package-private constructor; callers normally go through getInstance.
     *
     * @param context the Context used to open the database
     */
    DatabaseAccess(Context context)
    {
        this.openHelper = new DatabaseOpenHelper(context);
    }
    /**
     * Return a singleton instance of DatabaseAccess.
     *
     * @param context the Context
     * @return the instance of DabaseAccess
     */
    public static DatabaseAccess getInstance(Context context)
    {
        // Only the context from the first call is kept. Later contexts are ignored.
        if (instance == null)
        {
            instance = new DatabaseAccess(context);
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

    public Cursor getLibros()
    {
        return openHelper.getReadableDatabase().rawQuery("SELECT * FROM books order by book_number", null);
    }

    /**
     * One row per chapter of the book: 0 chapter, 1 book number, 2 book name.
     */
    public Cursor getCapitulos(String id)
    {
        // DISTINCT collapses the verse rows to one row per chapter. A null id binds the text
        // "null", not SQL NULL.
        return openHelper.getReadableDatabase().rawQuery("SELECT DISTINCT verses.chapter, verses.book_number, books.long_name FROM verses join books on books.book_number=verses.book_number where verses.book_number=? order by verses.chapter", new String[]{String.valueOf(id)});
    }

    public Cursor getVersiculo(String capitulo, String libro)
    {
        return openHelper.getReadableDatabase().rawQuery(VERSOS + "where verses.chapter=? and verses.book_number=? order by verses.verse", new String[]{String.valueOf(capitulo), String.valueOf(libro)});
    }

    public Cursor getVersiculo_only(String capitulo, String libro, String versiculo)
    {
        return openHelper.getReadableDatabase().rawQuery(VERSOS + "where verses.chapter=? and verses.book_number=? and verses.verse=?", new String[]{String.valueOf(capitulo), String.valueOf(libro), String.valueOf(versiculo)});
    }

    /**
     * Every verse whose text contains texto, in Bible order.
     */
    public Cursor getbuscar(String texto)
    {
        // texto is bound, so a % or _ inside it still acts as a LIKE wildcard, and an empty texto
        // matches every verse. SQLite's LIKE ignores case only for ASCII letters, so accented
        // letters must match case.
        return openHelper.getReadableDatabase().rawQuery(VERSOS + "where verses.text like '%' || ? || '%' order by verses.book_number, verses.chapter, verses.verse", new String[]{String.valueOf(texto)});
    }

    /**
     * Column 0 is the book's short name.
     */
    public Cursor getLibrosabrev(String id)
    {
        // An unknown book number gives an empty cursor.
        return openHelper.getReadableDatabase().rawQuery("SELECT short_name FROM books where book_number=?", new String[]{String.valueOf(id)});
    }
}
