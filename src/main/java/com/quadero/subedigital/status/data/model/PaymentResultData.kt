/*
 * Immutable value holding a payment status, a success flag and optional result text.
 */
package com.quadero.subedigital.status.data.model

import androidx.annotation.Keep
import com.quadero.subedigital.trippayment.domain.model.PaymentStatus

@Keep
data class PaymentResultData(
    val paymentStatus: PaymentStatus,
    val paymentSuccess: Boolean,
    val paymentResult: String?
)
