/*
 * Callbacks through which GooglePayFragment returns the chosen PaymentData with its agreement
 * UUID, or reports a payment error.
 */
package com.ixleria.sdk.view

import com.google.android.gms.wallet.PaymentData
import com.ixleria.sdk.exception.LyraException

internal interface GooglePayListener : FragmentGooglePayListener {
    fun onGooglePaySelected(paymentData : PaymentData, agreementUUid: String)
    fun onPaymentError(lyraException : LyraException)
}
