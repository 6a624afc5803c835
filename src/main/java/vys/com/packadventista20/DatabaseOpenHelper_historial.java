/*
 * Asset database used by DatabaseAccess_historial for its history and creencias tables, opened by
 * SQLiteAssetHelper at version 1.
 */
package vys.com.packadventista20;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper_historial extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "historia";
    private static final int DATABASE_VERSION = 1;



    public DatabaseOpenHelper_historial(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

}
