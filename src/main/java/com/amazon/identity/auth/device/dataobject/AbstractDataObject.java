/*
 * Base of row objects. rowId defaults to -1, and subclasses turn their fields into ContentValues
 * for writing.
 */
package com.amazon.identity.auth.device.dataobject;

import android.content.ContentValues;
import android.content.Context;

public abstract class AbstractDataObject {
    /**
     * The row id.
     */
    public long rowId = -1;

    /**
     * The row's values as they are to be stored.
     */
    public abstract ContentValues toContentValues(Context context);
}
