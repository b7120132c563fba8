/*
 * Marks the start of a payment by stamping the analytics last-updated time and posting
 * PAYMENT_STARTED, with step 0, to the view state.
 */
package com.quadero.subedigital.trippayment.data.service

import com.quadero.subedigital.status.data.model.PaymentResultData
import com.quadero.subedigital.trippayment.domain.model.PaymentStatus
import app.logging.Logger2 as Logger

/**
 * Action to update payment status.
 */
internal class PaymentStartAction(private val service: TripPaymentProcessor) : () -> Unit {
    override fun invoke() {
        Logger.debug("Pago iniciado")
        service.paymentLogger.analytics.lastUpdated = System.currentTimeMillis()
        service.uiDispatcher.viewState.run {
            // postValue hands values to observers asynchronously, so this action need not run on
            // the main thread.
            paymentResult.postValue(PaymentResultData(PaymentStatus.PAYMENT_STARTED, false, null))
            paymentStep.postValue(0)
        }
    }
}
