/*
 * Handles communication step 3 by posting the step. When the response carries data, it builds a
 * UDTransaction from the token id, the history and the trip id joined to the last stored message.
 * On protocol 3 or 4 it then stores the data locally and sends the transaction.
 */
package com.quadero.subedigital.trippayment.data.service

import apdu.DraviTraResponseState
import com.quadero.subedigital.trippayment.data.model.UDTransaction
import app.logging.Logger2 as Logger

/**
 * Action to move to communication step 3 and store the received trip token.
 */
internal class TransactionUpdateTask(
    private val service: TripPaymentProcessor,
    private val result: DraviTraResponseState,
) : () -> Unit {
    override fun invoke() {
        val draviTra = result.draviTra
        service.uiDispatcher.viewState.paymentStep.postValue(3)
        if (draviTra != null) {
            // Once the outer draviTra is present, its inner object must be non-null, or the
            // assertion throws.
            val draviTraObject = draviTra.draviTra!!
            val transaction = UDTransaction(
                draviTraObject.tokenID.toInt(),
                draviTraObject.historicoTgc,
                service.lastMessage + draviTra.tripId,
            )
            val protocolVersion = service.apduProcessor.protocolVersion
            // Only protocol versions 3 and 4 are handled
            if (protocolVersion != 3 && protocolVersion != 4) {
                // On any other version the built transaction is dropped, and neither store is
                // updated.
                Logger.debug("Version Invalida de protocolo = ${service.apduProcessor.protocolVersion}")
            } else {
                service.dataRepository.updateSubeDigitalDataWithLocalDraviTra(draviTraObject)
                service.transactionRepository.sendPendingTransaction(transaction)
            }
        }
    }
}
