/*
 * Opens a browsing request's payment URL. It uses a custom-tab experience when a custom tab
 * service is found in the one listed browser package, and an in-app experience otherwise. If the
 * custom-tab experience throws AmazonPayError, it records metrics and retries with a plain
 * ACTION_VIEW intent that carries headers from buildHeaders. Errors from the in-app experience are
 * rethrown unchanged.
 */
package com.amazon.android.apay.commonlibrary.browsinglib.browsing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;

import androidx.browser.customtabs.CustomTabsClient;

import com.amazon.android.apay.commonlibrary.browsinglib.model.BrowsingRequest;
import com.amazon.android.apay.commonlibrary.commonlib.utils.InstrumentUtil;
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayError;

import java.util.Collections;

public class BrowsingLauncher {

    public static void launch(BrowsingRequest browsingRequest, Context context) throws AmazonPayError {

        // getPackageName returns null when no package in the list offers a custom tab service, so
        // a null result selects InAppBrowsing.
        boolean isChromeCustomTabServiceAvailable = CustomTabsClient.getPackageName(context, Collections.singletonList("com.android.chrome")) != null;
        BrowsingExperience browsingExperience;
        if (isChromeCustomTabServiceAvailable) {
            browsingExperience = new CustomTabBrowsing(context);
        } else {
            browsingExperience = new InAppBrowsing(context);
        }
        try {
            browsingExperience.open(browsingRequest);
        } catch (AmazonPayError error) {
            // Only custom-tab failures get the external-browser fallback; the same error from
            // InAppBrowsing is rethrown as is.
            if (browsingExperience instanceof CustomTabBrowsing) {
                // Custom tab failed, fall back to VIEW action browsing.
                InstrumentUtil.addMetricEvent("ExternalBrowserFallback", "BrowsingExperience", browsingRequest.getStitchingId());
                InstrumentUtil.addMetricEvent("ExternalBrowserInvoked", "BrowsingManager", browsingRequest.getStitchingId());
                try {
                    Uri pUri = Uri.parse(browsingRequest.getPayUrl());
                    Intent pIntent = new Intent(Intent.ACTION_VIEW, pUri);
                    // Needed when context is not an Activity, since starting an activity from such
                    // a context requires a new task.
                    pIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    pIntent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName() + ".amazon.apay");

                    // Add extra SDK headers to the request.
                    pIntent.putExtra(Browser.EXTRA_HEADERS, buildHeaders(browsingRequest));
                    context.startActivity(pIntent);
                } catch (Exception e) {
                    InstrumentUtil.addMetricEvent("ExternalBrowserInvokedError", "BrowsingManager", browsingRequest.getStitchingId());
                    throw new AmazonPayError("BROWSING_EXPERIENCE_ERROR", "Unable to launch url on external browser", e);
                }
            } else {
                throw error;
            }
        }
    }

    public static Bundle buildHeaders(BrowsingRequest browsingRequest) {
        Bundle headers = new Bundle();
        headers.putString("x-amz-sdk-version", "L.1.3.5");
        // The stitching id fills both the stitching and the request id headers, and the merchant
        // id is sent as the client id.
        headers.putString("x-amz-sdk-stitching-id", browsingRequest.getStitchingId());
        headers.putString("x-amz-sdk-request-id", browsingRequest.getStitchingId());
        headers.putString("x-amz-sdk-client-id", browsingRequest.getMerchantId());
        return headers;
    }
}
