package vys.com.packadventista20;

import android.content.Context;

/**
 * Its constructor takes database settings but stores no state.
 */
public class SQLiteAssetHelper {

    public SQLiteAssetHelper(Context context, String databaseName, Object value, int DATABASE_VERSION) {
    }
}
