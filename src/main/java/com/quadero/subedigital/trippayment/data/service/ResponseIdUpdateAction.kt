package com.quadero.subedigital.trippayment.data.service

import apdu.ApduResponseMessage

/**
 * Action to move to communication step 2 and keep the response message.
 */
internal class ResponseIdUpdateAction(
    private val service: TripPaymentProcessor,
    private val response: ApduResponseMessage,
) : () -> Unit {
    override fun invoke() {
        service.uiDispatcher.viewState.paymentStep.postValue(2)
        // A null message keeps the earlier lastMessage, which later prefixes the trip ID.
        response.message?.let { service.lastMessage = it }
    }
}
