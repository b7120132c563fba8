/*
 * Turns validator APDU responses into either payment progress or a finished payment, and reports
 * the outcome to analytics, the UI and notifications. processCommandResult either moves the shared
 * state to the caller's next state and runs its callback, or, on an error response, maps the
 * validator code to a message, calls finishPayment and then releases the repository mutex through
 * unlockMutex. haltIfIncomplete ends a session left in a non-final state through the same
 * finishPayment path. finishPayment reads timing from paymentLogger.analytics, so that object's
 * lastUpdated must be set before the payment ends.
 */
package com.quadero.subedigital.trippayment.data.service

import android.os.Bundle
import app.activity.ActivityHolder
import analytics.AnalyticsLogger
import apdu.ApduResponse
import apdu.MobSession
import com.quadero.subedigital.R
import com.quadero.subedigital.status.data.model.PaymentResultData
import com.quadero.subedigital.status.domain.model.Communication.ValidatorResult
import com.quadero.subedigital.status.domain.model.ServiceABTState
import com.quadero.subedigital.trippayment.domain.model.PaymentStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging.Logger2
import app.cynolix.CynoLixState
import pendingtransaction.PendingTransactionRepository
import paymentcore.TripPaymentSettings
import paymentcore.TripPaymentUiDispatcher
import app.travel.HexUtils
import app.travel.ThemeState as TripNotificationType
import app.travel.TripNotifier
import draviTra.DraviTraEvent
import draviTra.DraviTraRepository

class TripPaymentProcessor(
    private val tripPaymentService: TripPaymentService,
    val sessionId: String,
    val preconditionsMet: Boolean,
    val appVersionCode: Int,
    val deviceLocked: Boolean,
    val deviceId: String,
    val apduProcessor: MobSession,
    val settingsFacade: TripPaymentSettings,
    val uiDispatcher: TripPaymentUiDispatcher,
    val dataRepository: DraviTraRepository,
    val transactionRepository: PendingTransactionRepository
) {
    /**
     * Fills the logger's lateinit analytics at construction, so finishPayment can read it without
     * an initialization error.
     */
    val paymentLogger = TripPaymentLogger().apply { analytics = CynoLixState(0) }

    /**
     * Shared by haltIfIncomplete and processCommandResult: the latter sets it on every response,
     * the former acts only while it is not a final state.
     */
    var state = ServiceABTState.STATE_INIT_IDLE
    var lastMessage = ""
    private var restartMode = 0
    var pendingApdu: ByteArray? = null
    var apduCounter = 0

    /**
     * tripPaymentFinished is true only on the error path, after finishPayment and unlockMutex have
     * already run; apduResponse then holds statusWord6 instead of the validator bytes.
     */
    data class CommandApduProcessingResult(
        val tripPaymentFinished: Boolean,
        val apduResponse: ByteArray
    )



    fun haltIfIncomplete() {
        /**
         * Returns without any action when state is already final.
         */
        if (!state.isFinalState) {
            val errorMessage: String

            // Chooses a user message from resources and a fixed detail text for the log; only
            // STATE_MOBTRXINIT_SENT gets the unconfirmed-result message, and every other non-final
            // state gets the generic one.
            val detailLog = when (state) {
                ServiceABTState.STATE_MOBTRXINIT_SENT -> {
                    errorMessage = tripPaymentService.getString(R.string.communication_result_unconfirmed)
                    "No se pudo confirmar el resultado de la operación"
                }
                else -> {
                    errorMessage = tripPaymentService.getString(R.string.communication_generic_error)
                    "La comunicación finalizó en un momento inesperado"
                }
            }
            // The detail text travels as the HaltException message, so it reaches the error log,
            // not the user.
            Logger2.error(TripPaymentLogger.HaltException(detailLog))
            finishPayment(errorMessage, false)
            // Set after finishPayment, so finishPayment still runs while state holds the
            // interrupted value.
            state = ServiceABTState.STATE_ERROR
        }
    }


    /**
     * Logs the try_pay_trip analytics event, then plays feedback or shows a notification and posts
     * the result. On success it also resets paymentAttempts to 0. Both paths finish the payment
     * session.
     */
    fun finishPayment(errorMessage: String?, paymentSucceded: Boolean) {
        Logger2.debug("Pago exitoso: $paymentSucceded")
        val analytics = paymentLogger.analytics
        // Time elapsed since analytics.lastUpdated; for example, lastUpdated 1000 and a current
        // time of 3500 give 2500 ms, reported as payment_time_in_ms after toInt().
        analytics.paymentTotalTime = System.currentTimeMillis() - analytics.lastUpdated
        val appStatus = analytics.paymentAppStatus
        val appStatusLog = "appStatus = $appStatus "
        val preconditionsLog = "preconditionsMet = ${analytics.paymentPreconditionsMet}"
        val paymentSuccededLog = "paymentSucceded = $paymentSucceded "
        val paymentTimeLog = "paymentTime = ${analytics.paymentTotalTime.toInt()} "
        Logger2.debug("Analytics - logPaymentState$appStatusLog\n$preconditionsLog\n$paymentSuccededLog\n$paymentTimeLog\n")
        // These four keys are the event's parameter names; renaming one changes the name under
        // which that value is logged.
        val bundle = Bundle()
        bundle.putString("app_status_at_payment", appStatus)
        bundle.putBoolean("payment_preconditions_met", analytics.paymentPreconditionsMet)
        bundle.putBoolean("success", paymentSucceded)
        bundle.putInt("payment_time_in_ms", analytics.paymentTotalTime.toInt())
        AnalyticsLogger.logEvent(bundle, "try_pay_trip")

        if (paymentSucceded) {
            val resultPublisher = uiDispatcher.resultPublisher
            val context = resultPublisher.context
            val message = context.getString(R.string.communication_payment_ok)
            // With an activity on screen only the feedback is played, otherwise a notification is shown
            if (ActivityHolder.currentActivity.value != null) {
                TripNotifier.playFeedback(context, TripNotificationType.TRIP_RESULT)
            } else {
                TripNotifier.showNotification(resultPublisher.context, TripNotificationType.TRIP_RESULT, message, false, null)
            }
            // Both paths post PAYMENT_NOT_STARTED as the status; only the boolean and the message
            // tell success from failure.
            resultPublisher.paymentResult.postValue(
                PaymentResultData(PaymentStatus.PAYMENT_NOT_STARTED, true, message)
            )
            // Only success resets paymentAttempts; the error path leaves the counter as it is.
            resultPublisher.paymentAttempts.postValue(0)
            uiDispatcher.paymentSession.finish()
            // Returns so that the error handling below never runs after a success.
            return
        }
        Logger2.debug("Payment error message: $errorMessage")
        val resultPublisher = uiDispatcher.resultPublisher
        // A null errorMessage becomes an empty string in both the notification and the posted
        // result.
        val message = errorMessage ?: ""
        val context = resultPublisher.context
        if (ActivityHolder.currentActivity.value != null) {
            TripNotifier.playFeedback(context, TripNotificationType.ERROR)
        } else {
            TripNotifier.showNotification(context, TripNotificationType.ERROR, message, false, null)
        }
        resultPublisher.paymentResult.postValue(
            PaymentResultData(PaymentStatus.PAYMENT_NOT_STARTED, false, message)
        )
        uiDispatcher.paymentSession.finish()
    }



    /**
     * Releases dataRepository.mutex with the owner "PaymentService"; s only labels the log lines.
     * Any exception from unlock is logged and swallowed, so callers can call this without checking
     * the lock first.
     */
    fun unlockMutex(s:String) {
        try {
            Logger2.debug("MUTEX>UNLOCK : tryUnlock by $s : dataRepository.mutex.isLocked = ${dataRepository.mutex.isLocked}")
            dataRepository.mutex.unlock("PaymentService")
            Logger2.debug("MUTEX>UNLOCK : Unlocked by $s")
        } catch (e: Exception) {
            Logger2.error("MUTEX>UNLOCK : Exception trying Unlock by $s")
        }
    }


    companion object {


        /**
         * Handles one validator response for processor. On an error it sets STATE_ERROR, maps the
         * response code to a message, finishes the payment and unlocks the mutex. Otherwise it
         * sets newState, logs, runs onSuccess and passes the response bytes through. The mutex is
         * released only on the error path.
         */
        fun processCommandResult(
            processor: TripPaymentProcessor,
            response: ApduResponse,
            newState: ServiceABTState,
            onSuccess: () -> Unit
        ): CommandApduProcessingResult {
            var errorMessage = ""
            var responseForLog = ""
            val tripService = processor.tripPaymentService

            return when (response.isError) {
                true -> {
                    // Loguear la respuesta
                    processor.state = ServiceABTState.STATE_ERROR
                    // state is set to STATE_ERROR first, so the service_status key records
                    // STATE_ERROR rather than the previous state.
                    TripPaymentLogger.logResponse(
                        processor.state.name,
                        response.response
                    )
                    // Construir representación hexadecimal de la respuesta
                    response.response.forEach { responseForLog += "%02X".format(it) }

                    // Obtener el enum ValidatorResult correspondiente al código hexadecimal
                    val validationResult =
                        ValidatorResult.values().find { it.hexStrResultCode == responseForLog }

                    // Mapear cada ValidatorResult a su mensaje correspondiente
                    errorMessage = when (validationResult) {
                        // The response is rendered as uppercase hex, two digits per byte (0x0A,
                        // 0xFF give "0AFF"), and must equal a hexStrResultCode exactly. Any other
                        // code, including a longer response with extra bytes, falls back to the
                        // generic error.
                        null -> tripService.getString(R.string.communication_generic_error)

                        else -> {
                            Logger2.debug("Communication.validatorLastResult = ${validationResult}")
                            // Used as an expression on the enum without else, this when must cover
                            // every ValidatorResult, so a new constant will not compile until it
                            // gets a message.
                            when (validationResult) {
                                // SUCCESS can still land here, because only response.isError chose
                                // this path; it shows the success text, but the payment is still
                                // finished as failed.
                                ValidatorResult.SUCCESS -> tripService.getString(R.string.communication_success)

                                ValidatorResult.M_ERROR_PARSE,
                                ValidatorResult.M_ERROR_NO_DATA,
                                ValidatorResult.M_ERROR_LEN_NOT_VALID,
                                ValidatorResult.M_ERROR_PADDING_NOT_VALID,
                                ValidatorResult.M_ERROR_CRC_NOT_VALID,
                                ValidatorResult.M_ERROR_CMD_NOT_VALID,
                                ValidatorResult.M_ERROR_TRX_INIT_DATA_NOT_VALID,
                                ValidatorResult.M_ERROR_UPDATED_DRAVITRA_NULL,
                                ValidatorResult.M_ERROR_VALTRXRESULTDATA_NULL -> tripService.getString(
                                    R.string.communication_generic_error
                                )

                                ValidatorResult.P_ERROR_INCORRECT_LEN,
                                ValidatorResult.P_ERROR_NOT_VALID_CLA,
                                ValidatorResult.P_ERROR_NOT_VALID_INS,
                                ValidatorResult.P_ERROR_NOT_VALID_DATA,
                                ValidatorResult.P_ERROR_NOT_SECURITY_KEYS,
                                ValidatorResult.P_ERROR_INVALID_CRC,
                                ValidatorResult.P_ERROR_NOT_OPERATION_PARAMETERS,
                                ValidatorResult.P_STATUS_NOT_VALID -> tripService.getString(
                                    R.string.communication_generic_error
                                )

                                ValidatorResult.I_ERROR_INVALID_SALT_VERSION -> tripService.getString(
                                    R.string.communication_generic_error
                                )

                                ValidatorResult.I_ERROR_NO_SESSION_KEY,
                                ValidatorResult.I_ERROR_CRC_PACKAGE_MISMATCH,
                                ValidatorResult.I_ERROR_HMAC_ERR -> tripService.getString(
                                    R.string.communication_generic_error
                                )

                                ValidatorResult.I_ERROR_RESYNCHRONIZE_REQUIRED -> tripService.getString(
                                    R.string.communication_generic_error
                                )

                                // Token problems other than blocking, suspension and missing
                                // credit show the card error text.
                                ValidatorResult.T_ERROR_INVALID_TOKEN,
                                ValidatorResult.T_ERROR_TOKEN_NOT_AVAILABLE_USES,
                                ValidatorResult.T_ERROR_TOKEN_EXPIRED -> tripService.getString(R.string.communication_error_card)

                                ValidatorResult.T_ERROR_TOKEN_BLOCKED,
                                ValidatorResult.T_ERROR_TOKEN_SUSPENDED -> {
                                    // Blocked and suspended share one message, but each sends its
                                    // own DraviTraEvent.
                                    when (validationResult) {
                                        ValidatorResult.T_ERROR_TOKEN_SUSPENDED -> {
                                            Logger2.debug("Se suspende la tarjeta")

                                            // Launched in a new IO scope and not awaited, so the
                                            // event may run after this function has returned and
                                            // the payment has finished.
                                            CoroutineScope(Dispatchers.IO).launch {
                                                processor.dataRepository.onDraviTraEvent(
                                                    DraviTraEvent.VALIDATOR_SUSPENDS_TRIP_TOKEN
                                                )
                                            }
                                        }

                                        ValidatorResult.T_ERROR_TOKEN_BLOCKED -> {
                                            Logger2.debug("Se bloquea la tarjeta")

                                            CoroutineScope(Dispatchers.IO).launch {
                                                processor.dataRepository.onDraviTraEvent(
                                                    DraviTraEvent.VALIDATOR_BLOCKS_TRIP_TOKEN
                                                )
                                            }
                                        }

                                        else -> {}
                                    }

                                    // Both branches reach this shared message after starting their
                                    // own event.
                                    tripService.getString(R.string.communication_card_blocked)
                                }

                                ValidatorResult.T_ERROR_TOKEN_NOT_CREDIT -> tripService.getString(
                                    R.string.communication_no_credit
                                )

                                ValidatorResult.EXCEPTION -> tripService.getString(R.string.communication_generic_error)

                                ValidatorResult.T_ERROR_TOKEN_LEN -> tripService.getString(R.string.communication_generic_error)
                            }.also {
                                Logger2.debug("DETAILED_ERROR FINAL -> raiseError : texto = $it")
                            }
                        }
                    }

                    // finishPayment runs before unlockMutex, and the unlock label shows the
                    // STATE_ERROR set above.
                    Logger2.error(TripPaymentLogger.ErrorException())
                    // Finaliza el proceso de pago con el mensaje de error
                    processor.finishPayment(errorMessage, false)
                    processor.unlockMutex("Estado del Servicio = ${processor.state}")

                    CommandApduProcessingResult(
                        tripPaymentFinished = true,
                        apduResponse = statusWord6
                    )
                }

                false -> {
                    // newState is stored before logResponse, so the logged service_status is the
                    // new state, and before onSuccess, which therefore sees it.
                    processor.state = newState
                    TripPaymentLogger.logResponse(
                        processor.state.name,
                        response.response
                    )
                    onSuccess() // Ejecuta la acción correspondiente al éxito
                    // The validator response is returned unchanged and tripPaymentFinished stays
                    // false.
                    CommandApduProcessingResult(
                        tripPaymentFinished = false,
                        apduResponse = response.response
                    )
                }
            }
        }
        // Status words definidos para diferentes escenarios
        val statusWord1 = HexUtils.hexToBytes("2009")
        /**
         * Each status word is decoded once, when the companion object is initialized, and the same
         * array instances are shared by every processor.
         */
        val statusWord2 = HexUtils.hexToBytes("6500")
        val statusWord3 = HexUtils.hexToBytes("6501")
        val statusWord4 = HexUtils.hexToBytes("6502")
        val statusWord5 = HexUtils.hexToBytes("6565")
        /**
         * Returned by processCommandResult on its error path.
         */
        val statusWord6 = HexUtils.hexToBytes("6503")
    }

}
