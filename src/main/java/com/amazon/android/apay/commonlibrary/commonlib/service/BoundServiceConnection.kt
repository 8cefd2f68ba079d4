/*
 * Connects a bound service to the rest of the library through two static, volatile companion
 * fields, so any thread sees the latest values. onServiceConnected publishes a new
 * deviceDetailsFuture and sets isConnected. onServiceDisconnected only clears isConnected and
 * leaves the last future in place.
 */
package com.amazon.android.apay.commonlibrary.commonlib.service

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Parcel
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * The connection to the shopping app's prefetch service. Once connected, it asks the service for
 * the device details on a background thread, saves the answer for later stale reads and completes
 * deviceDetailsFuture with it.
 */
class BoundServiceConnection(private val context: Context) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder) {
        // A fresh single-thread executor per connection. Shutting it down right after submit lets
        // the one task finish, after which its thread ends.
        val executor = Executors.newSingleThreadExecutor()
        deviceDetailsFuture = executor.submit(Callable {
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                // A synchronous call with an empty data parcel. If the reply holds no string, !!
                // throws NullPointerException, which get on the future reports as
                // ExecutionException.
                service.transact(GET_DEVICE_DETAILS_TRANSACTION, data, reply, 0)
                val deviceDetails = reply.readString()!!
                // apply updates the in-memory preferences before the future completes, so a read
                // right after get already sees the answer.
                context.getSharedPreferences("AMAZON_DEVICE_DETAILS_FILE", Context.MODE_PRIVATE).edit()
                    .putString("AMAZON_DEVICE_DETAILS", deviceDetails).apply()
                deviceDetails
            } finally {
                // Recycled in finally, so both parcels are returned even when transact or the read
                // throws.
                reply.recycle()
                data.recycle()
            }
        })
        executor.shutdown()
        isConnected = true
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        isConnected = false
    }

    companion object {
        /**
         * The binder call that answers the device details as {"responseValue": "<Base64 of the JSON>"}.
         */
        const val GET_DEVICE_DETAILS_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION

        @JvmStatic
        @Volatile
        var isConnected = false

        @JvmStatic
        @Volatile
        var deviceDetailsFuture: Future<String>? = null
    }
}
