/*
 * Robolectric tests of how BrowsingLauncher picks a browsing experience. It uses the in-app
 * WebView when Chrome offers no custom tabs service and Chrome custom tabs when it does. A failed
 * custom tab falls back to any external browser, while an in-app failure reaches the caller as is.
 * Every launched intent must carry the four SDK headers. Log lines under InstrumentUtil's tag show
 * which path ran.
 */
package com.amazon.android.apay.commonlibrary.browsinglib.browsing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Browser;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.amazon.android.apay.commonlibrary.browsinglib.model.BrowsingRequest;
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayError;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class BrowsingLauncherTest {
    private static final String PAY_URL = "https://pay.example/checkout?id=1";

    private final BrowsingRequest request = new BrowsingRequest(PAY_URL, "stitch-1", "merchant-1");
    private Application context;
    private ShadowPackageManager packageManager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        packageManager = shadowOf(context.getPackageManager());
    }

    /**
     * Registers a Chrome service for the custom tabs action; without it the launcher is expected
     * to choose in-app browsing.
     */
    private void offerChromeCustomTabs() {
        ComponentName service = new ComponentName("com.android.chrome", "com.android.chrome.CustomTabsService");
        packageManager.addServiceIfNotPresent(service);
        packageManager.addIntentFilterForService(service, new IntentFilter("android.support.customtabs.action.CustomTabsService"));
    }

    private static void assertSdkHeaders(Bundle headers) {
        // The stitching id fills both the stitching-id and request-id headers, and the merchant id
        // becomes the client id.
        assertEquals("L.1.3.5", headers.getString("x-amz-sdk-version"));
        assertEquals("stitch-1", headers.getString("x-amz-sdk-stitching-id"));
        assertEquals("stitch-1", headers.getString("x-amz-sdk-request-id"));
        assertEquals("merchant-1", headers.getString("x-amz-sdk-client-id"));
    }

    private static boolean logged(String event) {
        // Matches by substring, so logged("ExternalBrowserInvoked") is also true when only
        // ExternalBrowserInvokedError was logged.
        return ShadowLog.getLogsForTag("InstrumentUtil").stream().anyMatch(log -> log.msg.contains(event));
    }

    @Test
    public void withoutCustomTabsTheInAppWebViewLoadsThePayUrlWithHeaders() throws Exception {
        BrowsingLauncher.launch(request, context);
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(BrowsingActivity.class.getName(), started.getComponent().getClassName());

        // Builds the activity from the started intent, so it sees exactly the extras the launcher
        // set.
        BrowsingActivity activity = Robolectric.buildActivity(BrowsingActivity.class, started).create().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // setContentView made the WebView the only child of android.R.id.content.
        WebView webView = (WebView) content.getChildAt(0);
        assertEquals(PAY_URL, shadowOf(webView).getLastLoadedUrl());
        Map<String, String> headers = shadowOf(webView).getLastAdditionalHttpHeaders();
        // Exactly the four SDK headers reach loadUrl, so none is lost or added in the copy from
        // Bundle to Map.
        assertEquals(4, headers.size());
        assertEquals("merchant-1", headers.get("x-amz-sdk-client-id"));
    }

    @Test
    public void chromeWithCustomTabsGetsTheCustomTabIntent() throws Exception {
        offerChromeCustomTabs();
        BrowsingLauncher.launch(request, context);
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(PAY_URL, started.getDataString());
        assertEquals("com.android.chrome", started.getPackage());
        // Only the key's presence is checked, since its value is a null binder.
        assertTrue(started.getExtras().containsKey("android.support.customtabs.extra.SESSION"));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertSdkHeaders(started.getBundleExtra(Browser.EXTRA_HEADERS));
    }

    @Test
    public void failedCustomTabFallsBackToTheExternalBrowser() throws Exception {
        offerChromeCustomTabs();
        // checkActivities(true) makes startActivity throw when no activity resolves the intent.
        // Chrome has only a service here, so the custom tab launch fails.
        shadowOf(context).checkActivities(true);
        // With no other browser installed, the fallback also fails, and the caller gets its
        // BROWSING_EXPERIENCE_ERROR.
        AmazonPayError error = assertThrows(AmazonPayError.class, () -> BrowsingLauncher.launch(request, context));
        assertEquals("BROWSING_EXPERIENCE_ERROR", error.getType());
        assertTrue(logged("ExternalBrowserInvokedError"));

        // Installs a browser for https VIEW intents. The DEFAULT category is needed for an
        // implicit startActivity to resolve, so now the fallback can succeed.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        packageManager.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        packageManager.addIntentFilterForActivity(browser, filter);
        // Clears the earlier error lines, so the checks below see only this launch.
        ShadowLog.clear();
        BrowsingLauncher.launch(request, context);
        Intent started = shadowOf(context).getNextStartedActivity();
        // No package is set, so any installed browser may take the fallback intent.
        assertNull(started.getPackage());
        assertEquals(PAY_URL, started.getDataString());
        assertEquals(context.getPackageName() + ".amazon.apay", started.getStringExtra(Browser.EXTRA_APPLICATION_ID));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertSdkHeaders(started.getBundleExtra(Browser.EXTRA_HEADERS));
        assertTrue(logged("ExternalBrowserFallback"));
        assertTrue(logged("ExternalBrowserInvoked"));
    }

    @Test
    public void inAppBrowsingFailureReachesTheCallerUnchanged() {
        // The in-app path is taken, and under checkActivities it is expected to fail with its own
        // message.
        shadowOf(context).checkActivities(true);
        AmazonPayError error = assertThrows(AmazonPayError.class, () -> BrowsingLauncher.launch(request, context));
        assertEquals("Unable to launch url in app", error.getMessage());
        // No log lines at all, so no fallback is tried after an in-app failure.
        assertTrue(ShadowLog.getLogsForTag("InstrumentUtil").isEmpty());
    }
}
