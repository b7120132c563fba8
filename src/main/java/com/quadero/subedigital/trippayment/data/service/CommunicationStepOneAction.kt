package com.quadero.subedigital.trippayment.data.service

/**
 * Action to update communication step to step 1.
 */
internal class CommunicationStepOneAction(private val service: TripPaymentProcessor) : () -> Unit {
    override fun invoke() {
        // Second value of the step sequence, between start and response.
        service.uiDispatcher.viewState.paymentStep.postValue(1)
    }
}
