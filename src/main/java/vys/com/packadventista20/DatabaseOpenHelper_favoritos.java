/*
 * Asset database used by DatabaseAccess_favoritos for its marcadores and history tables;
 * SQLiteAssetHelper copies it on first open.
 */
package vys.com.packadventista20;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper_favoritos extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "favoritos";
    private static final int DATABASE_VERSION = 1;


    public DatabaseOpenHelper_favoritos(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }
}
