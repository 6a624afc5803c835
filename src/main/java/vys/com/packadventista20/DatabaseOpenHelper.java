/*
 * Opens the asset-packaged database named by DATABASE_NAME at version 1 through SQLiteAssetHelper,
 * which copies it from assets on first open.
 */
package vys.com.packadventista20;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper  {
    private static final String DATABASE_NAME = "RVP";
    private static final int DATABASE_VERSION = 1;



    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }
}
