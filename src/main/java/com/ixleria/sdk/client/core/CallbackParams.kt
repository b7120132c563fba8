/*
 * Carries one request's outcome from the background handler to DoAsync's dispatch.
 */
package com.ixleria.sdk.client.core

import com.ixleria.sdk.exception.LyraException

internal class CallbackParams(
    val isError: Boolean,
    val exception: LyraException?,
    val content: String?,
    val httpStatus: Int?,
    val ecsPaymentId: String = ""
)
