/*
 * Three overloads each write one log line under the tag InstrumentUtil. The lines are keyed by
 * stitching id, by calling package, or by package plus error details. Tests read these lines back
 * through that tag.
 */
package com.amazon.android.apay.commonlibrary.commonlib.utils

import android.content.Context
import android.util.Log

/**
 * Records metric events in the log. There is no metrics server.
 */
object InstrumentUtil {
    private const val TAG = "InstrumentUtil"

    @JvmStatic
    fun addMetricEvent(eventName: String, componentName: String, stitchingId: String?) {
        Log.i(TAG, "$componentName:$eventName stitchingId=$stitchingId")
    }

    @JvmStatic
    fun addMetricEvent(eventName: String, componentName: String, context: Context) {
        Log.i(TAG, "$componentName:$eventName package=${context.packageName}")
    }

    @JvmStatic
    fun addMetricEvent(eventName: String, componentName: String, context: Context, errorCode: String, stackTrace: String) {
        // Logged at error level, with the stack trace on the following lines; the other overloads
        // log at info level.
        Log.e(TAG, "$componentName:$eventName package=${context.packageName} errorCode=$errorCode\n$stackTrace")
    }
}
