/*
 * Asset database opened by DatabaseAccess_comentario, which queries its commentaries,
 * notas_adicionales and libros tables, at version 1.
 */
package vys.com.packadventista20;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper_comentario  extends SQLiteAssetHelper  {

    private static final String DATABASE_NAME = "CBA-c.commentaries.db";

    private static final int DATABASE_VERSION = 1;


    public DatabaseOpenHelper_comentario(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

}
