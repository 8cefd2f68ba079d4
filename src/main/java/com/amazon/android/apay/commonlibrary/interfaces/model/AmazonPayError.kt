package com.amazon.android.apay.commonlibrary.interfaces.model

/**
 * An error of the pay library, with its type such as "BROWSING_EXPERIENCE_ERROR".
 */
class AmazonPayError @JvmOverloads constructor(val type: String, message: String, cause: Throwable? = null) : Exception(message, cause)
