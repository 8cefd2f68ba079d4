/*
 * Base for table readers that share one open SQLiteDatabase. A subclass names its table and
 * columns and turns the cursor's current row into a data object. query builds the WHERE clause
 * from key names, runs it, and collects one object per row in cursor order.
 */
package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.amazon.identity.auth.device.dataobject.AbstractDataObject;

import java.util.ArrayList;

public abstract class BaseDao {
    public final SQLiteDatabase db;

    public BaseDao(final SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Returns every row whose keys equal the given values, or every row of the table when keys is
     * null.
     */
    public ArrayList<AbstractDataObject> query(final String[] keys, final String[] values) {
        String selection = null;
        if (keys != null) {
            final StringBuilder builder = new StringBuilder();
            for (int i = 0; i < keys.length; i++) {
                // Joins one "key = ?" term per key with AND, so keys {"Scope", "AppFamilyId"} give
                // "Scope = ? AND AppFamilyId = ?". values must hold one bound value per key, in
                // the same order.
                builder.append(i == 0 ? "" : " AND ").append(keys[i]).append(" = ?");
            }
            selection = builder.toString();
        }
        final ArrayList<AbstractDataObject> list = new ArrayList<>();
        // try-with-resources closes the cursor even when parseCursor throws partway through the
        // rows.
        try (Cursor cursor = this.db.query(getTableName(), getColumns(), selection, values, null, null, null)) {
            while (cursor.moveToNext()) {
                list.add(parseCursor(cursor));
            }
        }
        return list;
    }

    public int getColumnIndex(final Cursor cursor, final int i) {
        // Maps position i of getColumns() to that column's index in this cursor, so parseCursor
        // can read fields by column order.
        return cursor.getColumnIndex(getColumns()[i]);
    }

    public abstract String getTableName();

    public abstract AbstractDataObject parseCursor(Cursor cursor);

    public abstract String[] getColumns();

    public abstract String getLookupKey();
}
