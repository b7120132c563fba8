/*
 * Receives a request's outcome; DoAsync calls onSuccess or onError, then onFinally.
 */
package com.ixleria.sdk.client.core

import com.ixleria.sdk.exception.LyraException

interface GenericCallback {
    fun onSuccess(serverResponse: String, httpStatus: Int, ecsPaymentId: String)

    fun onError(exception: LyraException, serverResponse: String? = null, httpStatus: Int? = null)

    fun onFinally()
}
