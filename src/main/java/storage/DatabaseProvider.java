/*
 * Lazily opens one writable auth database and caches it in a static field for the whole process.
 * synchronized keeps two first calls from opening it twice.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The one shared database of the auth data, in credential-protected storage.
 */
public final class DatabaseProvider {
    public static final String DATABASE_NAME = "AuthData.db";

    public static SQLiteDatabase database;

    public static synchronized SQLiteDatabase getDatabase(final Context context) {
        if (DatabaseProvider.database == null) {
            // Uses the application context, so the same file in normal storage is opened even when
            // a device-protected context is passed, as AuthStorageTest checks.
            DatabaseProvider.database = new SQLiteOpenHelper(context.getApplicationContext(), DATABASE_NAME, null, 1) {
                @Override
                public void onCreate(final SQLiteDatabase db) {
                    // IF NOT EXISTS lets onCreate run safely on a file that already has the table.
                    // rowid is implicit and matches RequestedScope.ALL_COLUMNS[0].
                    db.execSQL("CREATE TABLE IF NOT EXISTS RequestedScope (Scope TEXT NOT NULL, AppFamilyId TEXT NOT NULL, UserId TEXT, AccessTokenId INTEGER, RefreshTokenId INTEGER)");
                }

                @Override
                public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
                }
            }.getWritableDatabase();
        }
        return DatabaseProvider.database;
    }
}
