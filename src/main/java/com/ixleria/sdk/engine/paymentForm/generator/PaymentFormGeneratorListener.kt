package com.ixleria.sdk.engine.paymentForm.generator

import android.os.Bundle
import org.json.JSONObject

/** What the payment dialog tells the form's generator: its life, the user's actions and its state. */
internal interface PaymentFormGeneratorListener : WebViewCallback {
    fun afterCardDataFilled()

    fun onDeviceInformation(deviceInformation: JSONObject)

    fun onDialogDismissed()

    fun onDialogShowed()

    fun onExecutePayment()

    fun onFragmentPaused()

    fun onFragmentResumed()

    fun onPaymentCancelSelected()

    fun saveState(outState: Bundle)

    fun restoreState(outState: Bundle)
}
