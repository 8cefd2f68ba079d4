package com.amazon.identity.auth.device.dataobject;

import android.content.ContentValues;
import android.content.Context;

public class RequestedScope extends AbstractDataObject {
    /**
     * The column names, in the order of the fields a to f_3.
     */
    public static final String[] g = {"rowid", "Scope", "AppFamilyId", "UserId", "AccessTokenId", "RefreshTokenId"};

    public String b;

    public String c;

    public String d;

    public long e;

    public long f_3;

    @Override
    public ContentValues c(final Context context) {
        final ContentValues values = new ContentValues();
        values.put(g[1], this.b);
        values.put(g[2], this.c);
        values.put(g[3], this.d);
        values.put(g[4], this.e);
        values.put(g[5], this.f_3);
        return values;
    }
}
