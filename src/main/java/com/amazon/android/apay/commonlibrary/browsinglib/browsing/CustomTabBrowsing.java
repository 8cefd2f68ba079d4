/*
 * Builds a VIEW intent for the pay URL, pinned to Chrome's package and marked as a custom-tab
 * launch, and starts it through BrowsingExperience.start.
 */
package com.amazon.android.apay.commonlibrary.browsinglib.browsing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.amazon.android.apay.commonlibrary.browsinglib.model.BrowsingRequest;
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayError;

/**
 * Opens the pay URL in Chrome as a custom tab.
 */
public class CustomTabBrowsing extends BrowsingExperience {

    public CustomTabBrowsing(Context context) {
        super(context);
    }

    @Override
    public void open(BrowsingRequest browsingRequest) throws AmazonPayError {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(browsingRequest.getPayUrl()));
        // Pinning the package keeps other browsers from taking the intent. Without Chrome,
        // startActivity fails and start reports the custom-tab message below.
        intent.setPackage("com.android.chrome");
        // The session extra, even without a session, is what makes Chrome open a custom tab.
        Bundle session = new Bundle();
        session.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(session);
        start(intent, browsingRequest, "Unable to launch url on custom tab");
    }
}
