/*
 * Maps rows of the RequestedScope table to RequestedScope objects by supplying the table name,
 * column list, lookup key and row parser to the shared base DAO. One lazily created instance wraps
 * the database that DatabaseProvider returns. parseCursor reads the cursor's current row by the
 * column positions 0 to 5, which match the order of RequestedScope.ALL_COLUMNS.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.amazon.identity.auth.device.dataobject.AbstractDataObject;
import com.amazon.identity.auth.device.dataobject.RequestedScope;

import storage.DatabaseProvider;

public final class RequestedScopeDao extends BaseDao {
    public static RequestedScopeDao instance;

    public RequestedScopeDao(final SQLiteDatabase sqLiteDatabase) {
        super(sqLiteDatabase);
    }

    /**
     * The method is synchronized so that concurrent first calls build only one instance. After
     * that, the context passed in is never used.
     */
    public static synchronized RequestedScopeDao getInstance(final Context context) {
        if (RequestedScopeDao.instance == null) {
            RequestedScopeDao.instance = new RequestedScopeDao(DatabaseProvider.getDatabase(context));
        }
        return RequestedScopeDao.instance;
    }

    @Override
    public final String getTableName() {
        return "RequestedScope";
    }

    @Override
    public final AbstractDataObject parseCursor(final Cursor cursor) {
        RequestedScope result = null;
        // A cursor with no rows gives null. Any exception while reading a field, such as a missing
        // column or a wrong type, also leaves result null, so callers get null rather than a
        // half-filled object.
        if (cursor.getCount() != 0) {
            try {
                final RequestedScope scope = new RequestedScope();
                scope.rowId = cursor.getLong(getColumnIndex(cursor, 0));
                scope.scope = cursor.getString(getColumnIndex(cursor, 1));
                scope.appFamilyId = cursor.getString(getColumnIndex(cursor, 2));
                scope.userId = cursor.getString(getColumnIndex(cursor, 3));
                scope.accessTokenId = cursor.getLong(getColumnIndex(cursor, 4));
                scope.refreshTokenId = cursor.getLong(getColumnIndex(cursor, 5));
                result = scope;
            } catch (Exception ex) {
                ex.getMessage();
            }
        }
        return result;
    }

    @Override
    public final String[] getColumns() {
        return RequestedScope.ALL_COLUMNS;
    }

    @Override
    public final String getLookupKey() {
        return "f.n";
    }
}
