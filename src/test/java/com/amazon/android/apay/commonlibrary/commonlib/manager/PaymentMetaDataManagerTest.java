/*
 * Robolectric tests of how payment metadata is gathered. Only an Activity or the Application may
 * bind, and an unverified signer is never bound. BoundServiceConnection must save the service's
 * answer. getPaymentMetaData must cap the UPI app list and pick live, stale or empty device
 * details. bindToStandIn binds PREFETCH to PrefetchService's binder and waits for the answer.
 */
package com.amazon.android.apay.commonlibrary.commonlib.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.util.Base64;

import com.amazon.android.apay.commonlibrary.commonlib.service.BoundServiceConnection;
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayError;
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionMetadataRequest;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import prefetchservice.PrefetchService;

@RunWith(RobolectricTestRunner.class)
public class PaymentMetaDataManagerTest {
    private static final ComponentName PREFETCH = new ComponentName("com.example.shopping", "com.example.shopping.PrefetchService");

    private Application context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // These statics are shared with the code under test and would otherwise carry one test's
        // connection into the next.
        BoundServiceManager.setMshopInstalled(false);
        BoundServiceConnection.setConnected(false);
        BoundServiceConnection.setDeviceDetailsFuture(null);
    }

    private String bindToStandIn() throws Exception {
        // Robolectric hands this binder to any bindService for PREFETCH, so onServiceConnected
        // receives it.
        shadowOf(context).setComponentNameAndServiceForBindService(PREFETCH,
                Robolectric.buildService(PrefetchService.class).create().get().onBind(null));
        context.bindService(new Intent().setComponent(PREFETCH), new BoundServiceConnection(context), Context.BIND_AUTO_CREATE);
        // Idling the main looper delivers onServiceConnected, which submits the binder call on its
        // own thread.
        shadowOf(context.getMainLooper()).idle();
        // Waits up to five seconds for the answer; a timeout throws TimeoutException and fails the
        // test.
        return BoundServiceConnection.getDeviceDetailsFuture().get(5, TimeUnit.SECONDS);
    }

    private static JSONObject decodeDetails(String answer) throws Exception {
        // The answer is JSON whose responseValue holds Base64 text of a second JSON object.
        String encoded = new JSONObject(answer).getString("responseValue");
        return new JSONObject(new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8));
    }

    private JSONObject paymentMetaData(Activity activity) throws Exception {
        String encoded = new PaymentMetaDataManager().getPaymentMetaData(
                new AmazonPayTransactionMetadataRequest(Collections.singletonMap("MERCHANT_ID", "merchant-1")), activity);
        // The metadata is URL-safe Base64 of JSON, decoded with different flags than the device
        // details inside it.
        return new JSONObject(new String(Base64.decode(encoded, Base64.URL_SAFE), StandardCharsets.UTF_8));
    }

    @Test
    public void onlyAnActivityOrTheApplicationMayBindAndUnverifiedPackagesAreNotBound() {
        Context serviceContext = Robolectric.buildService(PrefetchService.class).create().get();
        // A Service is neither an Activity nor the Application, so it must be refused with
        // AmazonPayError.
        assertThrows(AmazonPayError.class, () -> new BoundServiceManager().createBoundServiceConnection(serviceContext));

        SigningInfo signingInfo = new SigningInfo();
        // Gives the package a signer with arbitrary bytes through signingInfo, so its digest is
        // not trusted.
        shadowOf(signingInfo).setSignatures(new Signature[] {new Signature("308201a0")});
        PackageInfo shoppingApp = new PackageInfo();
        shoppingApp.packageName = PREFETCH.getPackageName();
        shoppingApp.signingInfo = signingInfo;
        shadowOf(context.getPackageManager()).installPackage(shoppingApp);
        shadowOf(context.getPackageManager()).addServiceIfNotPresent(PREFETCH);
        shadowOf(context.getPackageManager()).addIntentFilterForService(PREFETCH,
                new IntentFilter("com.amazon.mShop.kuber.service.PREFETCH_SERVICE"));
        // The service is installed and answers the prefetch action, but the signer check fails. So
        // nothing is bound, the installed flag stays false, and nothing is logged.
        new BoundServiceManager().createBoundServiceConnection(context);
        assertFalse(BoundServiceManager.isMshopInstalled());
        assertTrue(shadowOf(context).getBoundServiceConnections().isEmpty());
        assertTrue(ShadowLog.getLogsForTag("InstrumentUtil").isEmpty());
    }

    @Test
    public void connectionSavesTheStandInsDeviceDetails() throws Exception {
        String answer = bindToStandIn();
        // The device details carry the model of the device the test runs on.
        assertEquals(Build.MODEL, decodeDetails(answer).getString("model"));
        assertEquals(answer, context.getSharedPreferences("AMAZON_DEVICE_DETAILS_FILE", Context.MODE_PRIVATE)
                .getString("AMAZON_DEVICE_DETAILS", null));
    }

    @Test
    public void paymentMetaDataListsUpiAppsAndTheBestDeviceDetails() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Installs max + 1 UPI apps, for example 11 when the config says 10, to show the list is
        // cut at the maximum.
        int max = new AppConfigManager().getConfigData(context, null).getInt("maxSizeOfAppDetailsList");
        for (int i = 0; i <= max; i++) {
            ComponentName upiApp = new ComponentName("com.example.upi" + i, "com.example.upi" + i + ".Pay");
            shadowOf(context.getPackageManager()).addActivityIfNotPresent(upiApp);
            IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
            filter.addCategory(Intent.CATEGORY_BROWSABLE);
            filter.addDataScheme("upi");
            filter.addDataAuthority("pay", null);
            shadowOf(context.getPackageManager()).addIntentFilterForActivity(upiApp, filter);
        }
        JSONObject metaData = paymentMetaData(activity);
        assertEquals(max, metaData.getJSONArray("appDetails").length());
        // The cut keeps the first installed app at the head of the list.
        assertEquals("com.example.upi0", metaData.getJSONArray("appDetails").getJSONObject(0).getString("packageName"));
        // The flag says not installed and no connection exists, so the device details are an empty
        // object.
        assertEquals(0, metaData.getJSONObject("deviceDetails").length());

        // Snapshot of live threads; any later pool- thread came from a connection's executor.
        Set<Thread> threadsBefore = Thread.getAllStackTraces().keySet();
        BoundServiceManager.setMshopInstalled(true);
        JSONObject realTime = decodeDetails(bindToStandIn());
        JSONObject deviceDetails = paymentMetaData(activity).getJSONObject("deviceDetails");
        // While connected, the live details equal the decoded service answer, field for field.
        assertEquals(realTime.toString(), deviceDetails.toString());

        // After a disconnect, the details are expected to come from the saved preference, marked
        // isStale = "true".
        BoundServiceConnection.setConnected(false);
        deviceDetails = paymentMetaData(activity).getJSONObject("deviceDetails");
        assertEquals("true", deviceDetails.getString("isStale"));
        deviceDetails.remove("isStale");
        assertEquals(realTime.toString(), deviceDetails.toString());

        for (Thread worker : Thread.getAllStackTraces().keySet()) {
            if (!threadsBefore.contains(worker) && worker.getName().startsWith("pool-")) {
                // Each executor was shut down after its single task, so its thread must end within
                // five seconds.
                worker.join(5000);
                assertFalse("worker thread lingers: " + worker.getName(), worker.isAlive());
            }
        }
    }
}
