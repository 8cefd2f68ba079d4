package com.amazon.android.apay.commonlibrary.interfaces.model

/**
 * An installed app, as it is listed in the payment metadata.
 */
data class AppDetails(val packageName: String, val versionName: String?)
