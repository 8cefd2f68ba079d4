/*
 * Row object of the RequestedScope table. toContentValues writes every column except rowid, taking
 * the names from ALL_COLUMNS by index.
 */
package com.amazon.identity.auth.device.dataobject;

import android.content.ContentValues;
import android.content.Context;

public class RequestedScope extends AbstractDataObject {
    /**
     * The column names, in the order of the fields rowId to refreshTokenId.
     */
    public static final String[] ALL_COLUMNS = {"rowid", "Scope", "AppFamilyId", "UserId", "AccessTokenId", "RefreshTokenId"};

    public String scope;

    public String appFamilyId;

    public String userId;

    public long accessTokenId;

    public long refreshTokenId;

    @Override
    public ContentValues toContentValues(final Context context) {
        final ContentValues values = new ContentValues();
        // Starts at index 1 because rowid is SQLite's implicit key, so each insert gets a new one.
        // Reordering ALL_COLUMNS would write fields into the wrong columns.
        values.put(ALL_COLUMNS[1], this.scope);
        values.put(ALL_COLUMNS[2], this.appFamilyId);
        values.put(ALL_COLUMNS[3], this.userId);
        values.put(ALL_COLUMNS[4], this.accessTokenId);
        values.put(ALL_COLUMNS[5], this.refreshTokenId);
        return values;
    }
}
