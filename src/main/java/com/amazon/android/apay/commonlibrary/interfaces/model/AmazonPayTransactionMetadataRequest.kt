package com.amazon.android.apay.commonlibrary.interfaces.model

/**
 * A request for payment metadata. Its data may hold the merchant id under MERCHANT_ID.
 */
class AmazonPayTransactionMetadataRequest(val data: Map<String, String>?)
