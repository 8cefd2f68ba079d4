/*
 * Base of the ways to show the pay URL. Each subclass builds its own intent in open and hands it
 * to start. start adds the SDK headers and the new-task flag. Any launch failure becomes an
 * AmazonPayError of type BROWSING_EXPERIENCE_ERROR with the subclass's message.
 */
package com.amazon.android.apay.commonlibrary.browsinglib.browsing;

import android.content.Context;
import android.content.Intent;
import android.provider.Browser;

import com.amazon.android.apay.commonlibrary.browsinglib.model.BrowsingRequest;
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayError;

/**
 * A way to show the pay URL to the user.
 */
public abstract class BrowsingExperience {
    protected final Context context;

    protected BrowsingExperience(Context context) {
        this.context = context;
    }

    public abstract void open(BrowsingRequest browsingRequest) throws AmazonPayError;

    /**
     * Starts the intent with the SDK headers in a new task, as the context need not be an Activity.
     */
    protected void start(Intent intent, BrowsingRequest browsingRequest, String errorMessage) throws AmazonPayError {
        // Stored as a Bundle under Browser.EXTRA_HEADERS; BrowsingActivity copies it back into the
        // WebView's header map.
        intent.putExtra(Browser.EXTRA_HEADERS, BrowsingLauncher.buildHeaders(browsingRequest));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            throw new AmazonPayError("BROWSING_EXPERIENCE_ERROR", errorMessage, e);
        }
    }
}
