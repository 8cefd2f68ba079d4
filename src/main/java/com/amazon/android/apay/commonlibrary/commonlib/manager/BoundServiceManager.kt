/*
 * Binds the app to a prefetch service exported by another installed app, and only binds to a
 * provider whose package signature passes PackageSignatureUtil. createBoundServiceConnection is
 * the entry point: it checks the context, then bindPrefetchService lists the matching services,
 * picks the first verified one and binds to it by explicit component. The companion flag records
 * that a verified provider was found, and PaymentMetaDataManager reads it before waiting for
 * device details.
 */
package com.amazon.android.apay.commonlibrary.commonlib.manager

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.amazon.android.apay.commonlibrary.commonlib.service.BoundServiceConnection
import com.amazon.android.apay.commonlibrary.commonlib.utils.InstrumentUtil
import com.amazon.android.apay.commonlibrary.commonlib.utils.PackageSignatureUtil
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayError

/**
 * BoundServiceManager binds the SDK with the shopping app's prefetch service
 */
class BoundServiceManager {
    /**
     * Binds to the prefetch service of the first installed app whose package signature is verified,
     * and marks the shopping app as installed.
     * @param context context used to resolve and bind the service
     */
    fun bindPrefetchService(context: Context) {
        val serviceIntent = Intent("com.amazon.mShop.kuber.service.PREFETCH_SERVICE")
        serviceIntent.putExtra("PREFETCH_SERVICE_USECASE", "WALLET")
        val packageManager = context.applicationContext.packageManager
        // Matching uses a fresh intent, because the extra on serviceIntent plays no part in
        // service resolution.
        val resolveInfoList = packageManager.queryIntentServices(Intent("com.amazon.mShop.kuber.service.PREFETCH_SERVICE"), 0)
        // Candidates are checked in query order, and if none verifies, nothing is bound. A
        // getPackageInfo failure escapes to the catch in createBoundServiceConnection.
        val resolveInfo =  resolveInfoList?.firstOrNull { resolveInfo ->
            val packageInfo = context.packageManager.getPackageInfo(
                resolveInfo.serviceInfo.applicationInfo.packageName,
                if (Build.VERSION.SDK_INT >= 28)  PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES
            )
            PackageSignatureUtil.verify(packageInfo)
        }
        resolveInfo?.serviceInfo?.let { serviceInfo ->
            isMshopInstalled = true
            // An explicit component is needed because bindService rejects implicit service intents
            // on current Android versions.
            serviceIntent.component = ComponentName(serviceInfo.applicationInfo.packageName, serviceInfo.name)
            // Only one flag differs by SDK level, and both branches keep auto-create and
            // not-foreground.
            if (Build.VERSION.SDK_INT >= 34) {
                context.bindService(serviceIntent, BoundServiceConnection(context), Context.BIND_AUTO_CREATE or Context.BIND_NOT_FOREGROUND or Context.BIND_ALLOW_ACTIVITY_STARTS)
            } else {
                context.bindService(serviceIntent, BoundServiceConnection(context), Context.BIND_AUTO_CREATE or Context.BIND_NOT_FOREGROUND or Context.BIND_IMPORTANT)
            }
        }
    }

    /**
     * Invokes initialization of BoundServiceConnection
     */
    fun createBoundServiceConnection(context: Context) {
        // Any other context, such as a Service, is rejected before binding is tried.
        if (context !is Activity && context != context.applicationContext) {
            throw AmazonPayError("Initialisation Error", "[App Initialization Error]Context object should be either an Activity or the ApplicationContext")
        }
        try {
            bindPrefetchService(context)
        } catch (e: Exception) {
            // Failures are recorded as a metric and not thrown, so isMshopInstalled can stay
            // false.
            InstrumentUtil.addMetricEvent("boundServiceConnectionException", "BoundService", context, "420", e.stackTraceToString())
        }
    }

    companion object {
        /**
         * It is only ever set to true, in bindPrefetchService, and nothing here resets it.
         */
        @JvmStatic
        var isMshopInstalled = false
    }
}
