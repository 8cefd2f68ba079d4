package com.amazon.identity.auth.device.dataobject;

import android.content.ContentValues;
import android.content.Context;

public abstract class AbstractDataObject {
    /**
     * The row id.
     */
    public long a = -1;

    /**
     * The row's values as they are to be stored.
     */
    public abstract ContentValues c(Context context);
}
