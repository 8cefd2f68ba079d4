package com.amazon.android.apay.commonlibrary.browsinglib.browsing;

import android.content.Context;
import android.content.Intent;

import com.amazon.android.apay.commonlibrary.browsinglib.model.BrowsingRequest;
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayError;

/**
 * Opens the pay URL in the library's own BrowsingActivity.
 */
public class InAppBrowsing extends BrowsingExperience {

    /**
     * Starts the library's own BrowsingActivity with the pay URL. start adds the headers that
     * activity needs and reports a failure with the in-app message.
     */
    public InAppBrowsing(Context context) {
        super(context);
    }

    @Override
    public void open(BrowsingRequest browsingRequest) throws AmazonPayError {
        // An explicit component intent, so only BrowsingActivity in this app receives it; it must
        // be declared in the manifest or the launch fails.
        Intent intent = new Intent(context, BrowsingActivity.class);
        intent.putExtra(BrowsingActivity.EXTRA_PAY_URL, browsingRequest.getPayUrl());
        start(intent, browsingRequest, "Unable to launch url in app");
    }
}
