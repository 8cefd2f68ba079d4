package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

import com.amazon.identity.auth.device.dataobject.AbstractDataObject;

import java.util.ArrayList;

/**
 * Re-encrypts every row of a DAO's table and records in shared preferences which encryption
 * version the table now uses.
 */
public final class EncryptedDataMigrator<T extends AbstractDataObject>
        extends EncryptedStoreBase {
    /**
     * Prepended to "encryptVersion" to form the preferences key, so each prefix tracks its own
     * version; for example, prefix "token" gives the key "tokenencryptVersion".
     */
    public final String prefix;

    public static final boolean ENABLED = true;

    public EncryptedDataMigrator(final Context context, final String prefix) {
        super(context);
        this.prefix = prefix;
    }

    public final void reencryptTable(final BaseDao dao) {
        final SharedPreferences sharedPreferences = this.context.getSharedPreferences(
                "com.amazon.lwa.LWASharedPreferences", Context.MODE_PRIVATE);
        final String encryptVersionKey = this.prefix + "encryptVersion";
        // A null value means no version has been recorded yet, and such a table still goes through
        // migration.
        final String previousVersion = sharedPreferences.getString(encryptVersionKey, null);
        boolean failed = false;
        // If AES_00 already, we're good.
        if ("AES_00".equals(previousVersion)) {
            return;
        }
        // Skip when disabled.
        if (!ENABLED) {
            return;
        }
        // An unknown version has nothing to re-encrypt; mark it as current.
        if (previousVersion != null && !SUPPORTED_VERSIONS.contains(previousVersion)) {
            sharedPreferences.edit().putString(encryptVersionKey, CURRENT_VERSION).commit();
            return;
        }
        try {
            // All rows are converted before the first update, so a MigrationException from the
            // query or from any conversion leaves the table untouched.
            final ArrayList<AbstractDataObject> returnList = dao.query(null, null);
            final ContentValues[] vals = new ContentValues[returnList.size()];
            for (int i = 0; i < returnList.size(); i++) {
                vals[i] = returnList.get(i).toContentValues(this.context);
            }
            boolean updateSuccess = true;
            for (int i = 0; i < returnList.size(); i++) {
                final AbstractDataObject object = returnList.get(i);
                final long row = object.rowId;
                final ContentValues cv = vals[i];
                // A null ContentValues leaves success at 0, which counts as a failed row.
                int success = 0;
                if (cv != null) {
                    success = dao.db.update(dao.getTableName(), cv, "rowid = " + row, null);
                }
                // Each update must affect exactly one row; results of 1, 1, 0 make updateSuccess
                // false, yet the loop still updates the remaining rows.
                updateSuccess &= success == 1;
            }
            failed = !updateSuccess;
        } catch (MigrationException ex) {
            failed = true;
        }
        // On failure the version key is left unchanged, so the next call runs the migration again.
        if (failed) {
            return;
        }
        sharedPreferences.edit().putString(encryptVersionKey, CURRENT_VERSION).commit();
    }
}
