/*
 * Fixes the file name and schema version that every subclass passes to SQLiteOpenHelper.
 * Subclasses still supply onCreate and onUpgrade.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class BaseDbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "AppInfo.db";

    public static final int DATABASE_VERSION = 1;

    public BaseDbHelper(final Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
