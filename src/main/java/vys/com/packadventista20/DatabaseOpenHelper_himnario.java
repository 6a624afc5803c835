/*
 * Asset database holding the hymns table queried by DatabaseAccess_himnario, opened by
 * SQLiteAssetHelper at version 1.
 */
package vys.com.packadventista20;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper_himnario extends SQLiteAssetHelper  {

    private static final String DATABASE_NAME = "himnos.db";

    private static final int DATABASE_VERSION = 1;


    public DatabaseOpenHelper_himnario(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

}
