/*
 * Parses the fixed CONFIG JSON anew on each call, so a caller may change the returned object
 * freely. context and merchantId are ignored.
 */
package com.amazon.android.apay.commonlibrary.commonlib.manager

import android.content.Context
import org.json.JSONObject

/**
 * Gives the library's settings. There is no config server, so every merchant gets the settings
 * that ship here.
 */
class AppConfigManager {
    fun getConfigData(context: Context, merchantId: String?): JSONObject = JSONObject(CONFIG)

    companion object {
        const val CONFIG = """{"maxSizeOfAppDetailsList": 10, "timeOutInMillisForDeviceDetails": 500}"""
    }
}
