/*
 * Resolves the intent to activities and turns each distinct owning package into an AppDetails with
 * its installed versionName.
 */
package com.amazon.android.apay.commonlibrary.commonlib.utils

import android.content.Context
import android.content.Intent
import com.amazon.android.apay.commonlibrary.interfaces.model.AppDetails

object AppDetailsProvider {
    /**
     * Lists the installed apps whose activities take the intent, each once.
     */
    @JvmStatic
    fun getAppDetails(context: Context, intent: Intent): List<AppDetails> {
        val packageManager = context.packageManager
        // distinct keeps each package's first appearance, so a package with two matching
        // activities is listed once, in queryIntentActivities order.
        return packageManager.queryIntentActivities(intent, 0)
            .map { it.activityInfo.packageName }
            .distinct()
            .map { AppDetails(it, packageManager.getPackageInfo(it, 0).versionName) }
    }
}
