package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

public final class AppInfoDbHelper extends BaseDbHelper {
    /**
     * Device-protected storage keeps this database readable before the user first unlocks the
     * device after boot, so it lives apart from credential-protected data.
     */
    public AppInfoDbHelper(final Context context) {
        super(context.createDeviceProtectedStorageContext());
    }

    @Override
    public final void onCreate(final SQLiteDatabase db) {
        // Each statement goes through the New Relic wrapper. IF NOT EXISTS lets the statements run
        // again harmlessly.
        // PackageName is unique and AppVariantId is the primary key, so one row per package and per
        // variant.
        SQLiteInstrumentation.execSQL(db, "CREATE TABLE IF NOT EXISTS AppInfo (AppFamilyId TEXT NOT NULL, PackageName TEXT NOT NULL, AllowedScopes TEXT, GrantedPermissions TEXT, ClientId TEXT, AppVariantId TEXT,AuthzHost TEXT, ExchangeHost TEXT, Payload TEXT,UNIQUE (PackageName), PRIMARY KEY (AppVariantId))");
        SQLiteInstrumentation.execSQL(db, "CREATE INDEX IF NOT EXISTS app_info_index_pkg_name ON AppInfo (PackageName)");
        SQLiteInstrumentation.execSQL(db, "CREATE INDEX IF NOT EXISTS app_info_index_app_variant_id ON AppInfo (AppVariantId)");
    }

    /**
     * A version change leaves the existing schema and rows as they are.
     */
    @Override
    public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
    }
}
