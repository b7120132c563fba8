package com.ixleria.sdk.util

import android.util.Log

/** The payment SDK's log, on Android's log under the SDK's tag or the tag that the caller gives. */
internal object SdkLogger {

    private const val TAG = "PaymentSdk"

    fun debug(message: String) = Log.d(TAG, message)

    fun debug(tag: String, message: String) = Log.d(tag, message)

    fun info(message: String) = Log.i(TAG, message)

    fun warning(message: String) = Log.w(TAG, message)

    fun warning(tag: String, message: String? = null, exception: Throwable? = null) = Log.w(tag, message, exception)

    fun error(message: String) = Log.e(TAG, message)

    fun error(tag: String, message: String?, exception: Throwable? = null) = Log.e(tag, message, exception)
}
