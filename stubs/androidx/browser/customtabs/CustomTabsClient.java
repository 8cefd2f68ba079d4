/*
 * Stand-in for androidx.browser's CustomTabsClient, which the registries here do not serve. It
 * holds only the member that the pay library calls.
 */
package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Scans only the listed packages; androidx also tries the default browser first and accepts null.
 */
public class CustomTabsClient {
    public static final String ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService";

    /**
     * Returns the first of the packages that offers a custom tabs service, or null when none does.
     */
    public static String getPackageName(Context context, List<String> packages) {
        for (String packageName : packages) {
            Intent serviceIntent = new Intent(ACTION_CUSTOM_TABS_CONNECTION).setPackage(packageName);
            if (!context.getPackageManager().queryIntentServices(serviceIntent, 0).isEmpty()) {
                return packageName;
            }
        }
        return null;
    }
}
