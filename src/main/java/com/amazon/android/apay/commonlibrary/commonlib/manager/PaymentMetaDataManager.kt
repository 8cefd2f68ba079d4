package com.amazon.android.apay.commonlibrary.commonlib.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.amazon.android.apay.commonlibrary.commonlib.service.BoundServiceConnection
import com.amazon.android.apay.commonlibrary.commonlib.utils.AppDetailsProvider
import com.amazon.android.apay.commonlibrary.commonlib.utils.InstrumentUtil
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionMetadataRequest
import com.amazon.android.apay.commonlibrary.interfaces.model.AppDetails
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.nio.charset.StandardCharsets
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * This class will host required methods to fetch device/payment metadata from the system
 */
class PaymentMetaDataManager {
    private var appConfigManager: AppConfigManager = AppConfigManager()
    /**
     * Method to fetch and build 'paymentMetaData'
     * @param amazonPayTransactionMetaDataRequest request whose data may carry the merchant id
     * @param activity current activity
     * @return encoded Payment Meta Data string for Transaction, or an empty string on error
     */
    fun getPaymentMetaData(amazonPayTransactionMetaDataRequest: AmazonPayTransactionMetadataRequest, activity: Activity) : String? {
        try {
            val paymentMetaDataJsonString = buildMetaDataJson(activity, amazonPayTransactionMetaDataRequest)

            //performing URL-safe Base-64 encoding without padding or line wrapping on the Gson-built metadata String.
            val encodedBytes = Base64.encode(paymentMetaDataJsonString.toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
            val encodedString = String(encodedBytes, Charsets.UTF_8)
            InstrumentUtil.addMetricEvent("paymentMetaDataFetched", "PaymentMetaData", activity)
            return encodedString
        } catch (e: Exception) {
            InstrumentUtil.addMetricEvent("paymentMetadataException", "PaymentMetaData", activity, "420", e.stackTraceToString())
        }
        // Any failure yields an empty string, never null.
        return ""
    }

    /**
     *  Collate correct json object with appDetails, and deviceDetails fields
     *  @return JSON string
     */
    private fun buildMetaDataJson(context: Activity, request: AmazonPayTransactionMetadataRequest): String {

        val intent = Intent().apply {
            data = Uri.parse("upi://pay")
            addCategory(Intent.CATEGORY_BROWSABLE)
        }

        val gson = Gson()
        val finalJsonObject = JsonObject().apply {
            //Adds appDetails aka list of installed upi apps inside payment Metadata
            add("appDetails", gson.toJsonTree(getAppDetails(context, intent)).asJsonArray)

            //Adds deviceDetails aka required device telemetry inside payment Metadata
            val deviceDetails = getDeviceDetails(context, request)
            // The device-details string is parsed back into a JSON element so it is nested as an
            // object rather than as a quoted string.
            add("deviceDetails", gson.fromJson(deviceDetails, JsonElement::class.java))

        }
        return gson.toJson(finalJsonObject)
    }

    /**
     * Fetch list of apps available on device which can serve pay intent request
     * @param context context
     * @param intent current pay intent that needs to be fired
     * @return list of app details
     */
    private fun getAppDetails(context: Activity, intent: Intent): List<AppDetails> {
        return try {
            // A limit of 0 yields an empty list. A negative limit makes take() throw, and the
            // catch returns an empty list.
            val payMetadataMaxSize = appConfigManager.getConfigData(context.applicationContext, "UNKNOWN").getInt("maxSizeOfAppDetailsList")
            if (payMetadataMaxSize == 0) emptyList() else {
                AppDetailsProvider.getAppDetails(context, intent).take(payMetadataMaxSize)
            }
        }catch (e: Exception){
            InstrumentUtil.addMetricEvent("getAppDetailsException", "PaymentMetaData", context, "420", e.stackTraceToString())
            arrayListOf()
        }
    }

    /**
     * Fetches device details, preferring real time details from the bound service over stale persisted ones
     * @param request used to look up the merchant id for the config
     * @return  String device details
     */
    private fun getDeviceDetails(context: Activity, request: AmazonPayTransactionMetadataRequest): String {
        return try {
            // If no verified app was found at bind time, an empty object is returned without
            // waiting on the service.
            if (!BoundServiceManager.isMshopInstalled) {
                InstrumentUtil.addMetricEvent("PaymentMetaData", "getDeviceDetailsMshopNotInstalled", context)
                return "{}"
            }
            // The stale read is started before waiting, so it overlaps with the wait for the bound
            // service. Its result is only used if the real-time details are missing.
            val staleDeviceDetailsFuture = fetchDeviceDetailsAsync(context)
            val merchantId = request.data?.get("MERCHANT_ID")
            val timeOutInMillisForMetadataFetching = appConfigManager.getConfigData(context.applicationContext, merchantId).getLong("timeOutInMillisForDeviceDetails")
            val realTimeDeviceDetailsString = waitForDeviceDetails(context, timeOutInMillisForMetadataFetching)

            // Checking whether the real-time device details were fetched before the timeout expired
            if (realTimeDeviceDetailsString != null) {
                InstrumentUtil.addMetricEvent("PaymentMetaData", "getDeviceDetailsReady", context)
                realTimeDeviceDetailsString
            }
            else if(staleDeviceDetailsFuture != null) {
                // This get() has no timeout, so it blocks until the shared-preference read and
                // decode finish. A failure there surfaces here and falls to the "{}" fallback.
                val staleDeviceDetails = staleDeviceDetailsFuture.get()
                InstrumentUtil.addMetricEvent("PaymentMetaData", "deviceDetailsReturnedFromPersistentStorage", context)
                staleDeviceDetails
            }
            else {
                "{}"
            }
        } catch (e: Exception) {
            InstrumentUtil.addMetricEvent("getDeviceDetailsException", "PaymentMetaData", context, "420", e.stackTraceToString())
            "{}"
        }
    }

    /**
     * Fetches Async future object for stale device details asynchronously. If not available, it will be an empty JSON object
     * @param context Activity context of the application, will be used to fetch shared preferences used to store the device details
     */
    private fun fetchDeviceDetailsAsync(context: Activity): Future<String>? {
        return try {
            // The read runs on its own thread so that it does not hold up the polling loop.
            // The executor is shut down at once, so its thread ends when the read is done.
            val staleDeviceDetailsExecutor = Executors.newSingleThreadExecutor()
            val staleDeviceDetailsAsyncWorker = staleDeviceDetailsExecutor.submit(Callable {
                fetchStaleDeviceDetails(context)
            })
            staleDeviceDetailsExecutor.shutdown()
            staleDeviceDetailsAsyncWorker
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads device details persisted in shared preferences, decodes them and marks them as stale.
     * Returns an empty JSON object when nothing is persisted.
     */
    private fun fetchStaleDeviceDetails(currentActivity: Activity): String {
        val staleDeviceDetailsResponse = currentActivity.getSharedPreferences("AMAZON_DEVICE_DETAILS_FILE", Context.MODE_PRIVATE).getString("AMAZON_DEVICE_DETAILS", null)
        // Returns "{}" without an isStale marker when nothing has been persisted.
        if (staleDeviceDetailsResponse == null) return "{}"
        val staleDeviceDetailsResponseJSONObject = Gson().fromJson(staleDeviceDetailsResponse, JsonObject::class.java)
        val encodedStaleDeviceDetailsJSONString = staleDeviceDetailsResponseJSONObject.get("responseValue").toString()
        val decodedStaleDeviceDetailsJSONString = decodeBase64(encodedStaleDeviceDetailsJSONString, Base64.DEFAULT)
        val staleDeviceDetailsValue = Gson().fromJson(decodedStaleDeviceDetailsJSONString, JsonObject::class.java)
        // Only persisted details carry isStale, stored as the string "true". Real-time details
        // never have it.
        staleDeviceDetailsValue.addProperty("isStale", "true")

        return staleDeviceDetailsValue.toString()
    }


    /**
     * Waits until the bound service has real time device details ready or the timeout expires
     * @param timeoutInMillis Timeout for fetching device details
     * @return real-time device details if available before the timeout expires
     */
    private fun waitForDeviceDetails(currentActivity: Activity, timeoutInMillis: Long): String? {
        try {
            val startTime = System.currentTimeMillis()
            // Polls every 10 ms until the service is ready or the timeout elapses. A 500 ms
            // timeout gives at most about 50 polls. A timeout of zero or less exits on the
            // first pass without sleeping.
            while (System.currentTimeMillis() - startTime < timeoutInMillis && !isBoundServiceConnected()) {
                Thread.sleep(10L)
            }
        }
        catch (e: InterruptedException) {
            InstrumentUtil.addMetricEvent("PaymentMetaData", "boundServiceConnectionInterrupted", currentActivity)
        }

        // Checked again here because the loop also ends on timeout or interruption, not only when
        // the service is ready.
        if (!isBoundServiceConnected()) {
            InstrumentUtil.addMetricEvent("PaymentMetaData", "getDeviceDetailsNotReady", currentActivity)
            return null
        }
        // isBoundServiceConnected() returned true, so deviceDetailsFuture is non-null and already
        // done, and get() returns without waiting.
        val realTimeDeviceDetails = BoundServiceConnection.deviceDetailsFuture!!.get()
        InstrumentUtil.addMetricEvent("PaymentMetaData", "getDeviceDetailsReady", currentActivity)
        val realTimeDeviceDetailsJSONObject = Gson().fromJson(realTimeDeviceDetails, JsonObject::class.java)

        val encodedStringValue = realTimeDeviceDetailsJSONObject.get("responseValue").toString()
        val realTimeDeviceDetailsJSONString = decodeBase64(encodedStringValue, Base64.DEFAULT)

        return realTimeDeviceDetailsJSONString
    }

    /**
     * Checks whether the bound service is connected and its device details are ready
     * @return true when the device details future has completed
     */
    private fun isBoundServiceConnected(): Boolean {
        // A null future counts as not ready, even when the connection flag is set.
        return BoundServiceConnection.isConnected && BoundServiceConnection.deviceDetailsFuture?.isDone ?: false
    }

    /**
     * Used for decoding Encoded String using Base64
     * @param encodedString
     * @param flags Base64 decoding flags
     * @return decoded string
     */
    private fun decodeBase64(encodedString: String, flags: Int): String {
        // The decoded bytes are read as UTF-8.
        return String(Base64.decode(encodedString.toByteArray(Charsets.UTF_8), flags), StandardCharsets.UTF_8)
    }

}
