/*
 * Stand-in for the shopping app's prefetch service, which belongs to another app. Its binder
 * answers BoundServiceConnection's device-details call with this device's details, as
 * {"responseValue": "<Base64 of the device-details JSON>"}.
 */
package prefetchservice;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Base64;

import com.amazon.android.apay.commonlibrary.commonlib.service.BoundServiceConnection;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Any other transaction code returns false without reaching Binder's default handling, and the
 * request parcel is never read, so only the reply string carries data.
 */
public class PrefetchService extends Service {
    private final Binder binder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            if (code != BoundServiceConnection.GET_DEVICE_DETAILS_TRANSACTION) {
                return false;
            }
            reply.writeString(getDeviceDetails());
            return true;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private String getDeviceDetails() {
        try {
            JSONObject deviceDetails = new JSONObject()
                    .put("manufacturer", Build.MANUFACTURER)
                    .put("model", Build.MODEL)
                    .put("osVersion", Build.VERSION.RELEASE)
                    .put("sdkVersion", Build.VERSION.SDK_INT)
                    .put("locale", Locale.getDefault().toLanguageTag())
                    .put("timeZone", TimeZone.getDefault().getID());
            byte[] json = deviceDetails.toString().getBytes(StandardCharsets.UTF_8);
            return new JSONObject().put("responseValue", Base64.encodeToString(json, Base64.NO_WRAP)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
