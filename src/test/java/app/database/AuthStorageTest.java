/*
 * Robolectric tests of the two databases and the storage classes around them. AppInfoDbHelper must
 * create its schema in device-protected storage with unique package names. RequestedScopeDao must
 * read rows from DatabaseProvider's shared file. EncryptedDataMigrator must rewrite each row once
 * and record the version in shared preferences. Helpers build rows with predictable ids and count
 * SQLite writes.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.amazon.identity.auth.device.dataobject.AbstractDataObject;
import com.amazon.identity.auth.device.dataobject.RequestedScope;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.DatabaseProvider;

@RunWith(RobolectricTestRunner.class)
public class AuthStorageTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Both caches are static; without clearing them, a test would reuse a database opened by
        // an earlier test's application.
        RequestedScopeDao.instance = null;
        DatabaseProvider.database = null;
    }

    private static RequestedScope scope(String name, String appId, long accessTokenId) {
        RequestedScope scope = new RequestedScope();
        scope.scope = name;
        scope.appFamilyId = appId;
        scope.userId = "user-1";
        scope.accessTokenId = accessTokenId;
        // refreshTokenId is always accessTokenId + 1, so scope(..., 7) stores 7 and 8, which the
        // query test checks.
        scope.refreshTokenId = accessTokenId + 1;
        return scope;
    }

    private static long totalChanges(SQLiteDatabase db) {
        // total_changes() counts every row inserted, updated or deleted on this connection, so a
        // rise of 2 means exactly two rows were written.
        return DatabaseUtils.longForQuery(db, "SELECT total_changes()", null);
    }

    @Test
    public void appInfoDatabaseIsCreatedInDeviceProtectedStorageWithUniquePackageNames() {
        AppInfoDbHelper helper = new AppInfoDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        Context deviceContext = context.createDeviceProtectedStorageContext();
        // The helper must open its file under the device-protected storage context, so the two
        // paths must match exactly.
        assertEquals(deviceContext.getDatabasePath(BaseDbHelper.DATABASE_NAME).getPath(), db.getPath());
        // Expects the table and both indexes by name; a count of 3 means all of them exist.
        assertEquals(3, DatabaseUtils.longForQuery(db, "SELECT count(*) FROM sqlite_master WHERE name IN (?, ?, ?)",
                new String[] {"AppInfo", "app_info_index_pkg_name", "app_info_index_app_variant_id"}));

        db.execSQL("INSERT INTO AppInfo (AppFamilyId, PackageName, AppVariantId) VALUES (?, ?, ?)", new Object[] {"f", "com.example", "v1"});
        ContentValues sameName = new ContentValues();
        sameName.put("AppFamilyId", "f");
        sameName.put("PackageName", "com.example");
        sameName.put("AppVariantId", "v2");
        // insert returns -1 when a constraint rejects the row, here a second row with PackageName
        // com.example.
        assertEquals(-1, db.insert("AppInfo", null, sameName));
        // Running onCreate again on a populated database must neither fail nor drop the row, so
        // the count stays 1.
        helper.onCreate(db);
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "AppInfo"));
    }

    @Test
    public void requestedScopeDaoReturnsStoredRowsFromTheSharedDatabase() {
        RequestedScopeDao dao = RequestedScopeDao.getInstance(context);
        // getInstance returns the same cached dao whatever context is passed.
        assertSame(dao, RequestedScopeDao.getInstance(context.createDeviceProtectedStorageContext()));
        assertEquals(context.getDatabasePath(DatabaseProvider.DATABASE_NAME).getPath(), dao.db.getPath());
        assertNotEquals(new AppInfoDbHelper(context).getReadableDatabase().getPath(), dao.db.getPath());

        long rowId = dao.db.insert("RequestedScope", null, scope("profile", "app-1", 7).toContentValues(context));
        dao.db.insert("RequestedScope", null, scope("payments", "app-2", 9).toContentValues(context));
        // The two keys select Scope = ? AND AppFamilyId = ?, which matches only the first inserted
        // row.
        ArrayList<AbstractDataObject> rows = dao.query(new String[] {"Scope", "AppFamilyId"}, new String[] {"profile", "app-1"});
        assertEquals(1, rows.size());
        RequestedScope row = (RequestedScope) rows.get(0);
        // parseCursor must read the rowid column into rowId, matching the id that insert returned.
        assertEquals(rowId, row.rowId);
        assertEquals("profile", row.scope);
        assertEquals("app-1", row.appFamilyId);
        assertEquals("user-1", row.userId);
        assertEquals(7, row.accessTokenId);
        assertEquals(8, row.refreshTokenId);
        assertEquals(2, dao.query(null, null).size());

        try (Cursor empty = dao.db.query("RequestedScope", dao.getColumns(), "Scope = ?", new String[] {"none"}, null, null, null)) {
            // On a cursor with no rows, parseCursor is expected to return null rather than throw.
            assertNull(dao.parseCursor(empty));
        }
    }

    @Test
    public void migratorRewritesEveryRowOnceAndSkipsCurrentOrUnknownVersions() {
        RequestedScopeDao dao = RequestedScopeDao.getInstance(context);
        dao.db.insert("RequestedScope", null, scope("profile", "app-1", 7).toContentValues(context));
        dao.db.insert("RequestedScope", null, scope("payments", "app-1", 9).toContentValues(context));
        SharedPreferences preferences = context.getSharedPreferences("com.amazon.lwa.LWASharedPreferences", 0);
        EncryptedDataMigrator<RequestedScope> migrator = new EncryptedDataMigrator<>(context, "scope.");

        long before = totalChanges(dao.db);
        migrator.reencryptTable(dao);
        // First run: both rows are rewritten once, and the version is stored under the prefix plus
        // encryptVersion.
        assertEquals(before + 2, totalChanges(dao.db));
        assertEquals("AES_00", preferences.getString("scope.encryptVersion", null));
        assertEquals("profile", ((RequestedScope) dao.query(null, null).get(0)).scope);

        // A second run with the version already current must write nothing.
        migrator.reencryptTable(dao);
        assertEquals(before + 2, totalChanges(dao.db));

        // RSA_99 is outside SUPPORTED_VERSIONS. The migrator must skip the table, yet reset the
        // stored version to the current one.
        preferences.edit().putString("scope.encryptVersion", "RSA_99").commit();
        migrator.reencryptTable(dao);
        assertEquals(before + 2, totalChanges(dao.db));
        assertEquals("AES_00", preferences.getString("scope.encryptVersion", null));
    }
}
