/*
 * Runs as the last communication step of a trip payment. It posts step 4 to the view state; the
 * other actions in this package post steps 0 to 3. Only when the service state is success does it
 * send the acknowledged transaction, refresh the card data to notify the available balance, and
 * finish the payment. It then releases the service mutex.
 */
package com.quadero.subedigital.trippayment.data.service

import apdu.TransactionHolder
import apdu.TransactionState
import balance.notifyAvailableBalance
import com.quadero.subedigital.common.data.model.SubeDigitalData
import com.quadero.subedigital.status.data.model.DraviTra
import com.quadero.subedigital.status.domain.model.ServiceABTState
import app.logging.Logger2 as Logger

/**
 * Action to move to communication step 4 and finish the payment when the service succeeded.
 */
internal class CommunicationEndTask(
    private val service: TripPaymentProcessor,
    private val result: TransactionState,
) : () -> Unit {
    override fun invoke() {
        service.uiDispatcher.viewState.paymentStep.postValue(4)
        if (service.state == ServiceABTState.STATE_SUCCESS) {
            Logger.debug("processValMobApduProtocol: AD3C_MOBTRXACK_SENT (protocolVersion = ${service.apduProcessor.protocolVersion})")
            val protocolVersion = service.apduProcessor.protocolVersion
            // Only protocol versions 3 and 4 are handled
            if (protocolVersion != 3 && protocolVersion != 4) {
                Logger.error("Version de Protocolo No admitida, Version Recibida = ${service.apduProcessor.protocolVersion}")
            } else {
                try {
                    // The cast and the non-null assertion throw if the result holds no
                    // TransactionHolder with a transaction. The catch only logs this, so the flow
                    // still goes on to the balance refresh and finishPayment.
                    val ackData = result.transaction as TransactionHolder
                    Logger.debug("UDTRX: Transaccion Pendiente de actualizaci\u00f3n")
                    service.transactionRepository.sendPendingTransaction(ackData.transaction!!)
                    Logger.debug("UDTRX: Transaccion Actualizada")
                } catch (e: Exception) {
                    Logger.debug("Excepcion al intentar Procesar ValTrxResultAckReturnDataV3")
                }
                Logger.debug("TripPaymentService: END_COMMUNICATION_SUCCESS Version ${service.apduProcessor.protocolVersion}")
            }
            Logger.debug("TripPaymentService: END_COMMUNICATION_SUCCESS")
            val subeDigitalData = service.dataRepository.refreshCardData().value
            // Only card data with travel constraints carries the NFC hex data that DraviTra reads
            // limiteDisponible from. Any other state skips the balance notice but still finishes
            // the payment.
            if (subeDigitalData is SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints) {
                val hexData = subeDigitalData.travelConstraints.nfc.hexData
                notifyAvailableBalance(
                    DraviTra(hexData).limiteDisponible,
                    service.settingsFacade.preferences,
                    service.uiDispatcher.context,
                )
            }
            service.finishPayment(null, true)
        }
        // Runs for both success and non-success states, and passes the current state in the reason
        // text.
        service.unlockMutex("Estado del Servicio = ${service.state}")
    }
}
