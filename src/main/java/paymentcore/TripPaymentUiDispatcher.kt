package paymentcore

import android.content.Context
import app.logging.Logger2
import app.version.SystemUtils
import draviTra.TripPaymentRepository

/**
 * Where the payment service tells the screens how a payment goes: its steps and its result, through
 * the trip payment repository that the screens observe.
 */
class TripPaymentUiDispatcher(
    val context: Context,
    val systemUtils: SystemUtils,
    private val tripPaymentRepository: TripPaymentRepository
) {
    /** The payment's result and attempts. */
    val resultPublisher: TripPaymentRepository get() = tripPaymentRepository

    /** The payment's progress: started, its step. */
    val viewState: TripPaymentRepository get() = tripPaymentRepository

    val paymentSession = PaymentSession()

    class PaymentSession {
        fun finish() {
            Logger2.debug("Sesión de pago finalizada")
        }
    }
}
