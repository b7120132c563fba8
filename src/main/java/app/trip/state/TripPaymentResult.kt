/*
 * Models the outcome of a trip payment: either an empty result or a message that pairs a string
 * resource title with a status payload taken from TripPaymentProcessor.
 */
package app.trip.state

import com.quadero.subedigital.R
import com.quadero.subedigital.trippayment.data.service.TripPaymentProcessor

sealed class TripPaymentResult {

    class EmptyPaymentResult : TripPaymentResult()

    abstract class PaymentMessage : TripPaymentResult() {
        abstract val titleRes: Int
        abstract val payload: ByteArray

        class PaymentFailed : PaymentMessage() {
            override val titleRes: Int = R.string.trip_payment_failed_title
            override val payload: ByteArray = TripPaymentProcessor.statusWord3
        }

        class PaymentCancelled : PaymentMessage() {
            override val titleRes: Int = R.string.trip_payment_cancelled_title
            override val payload: ByteArray = TripPaymentProcessor.statusWord4
        }

        /**
         * Pending reuses statusWord4, the same payload as PaymentCancelled, so the payload alone
         * cannot tell them apart; use the class or titleRes instead.
         */
        class PaymentPending : PaymentMessage() {
            override val titleRes: Int = R.string.trip_payment_pending_title
            override val payload: ByteArray = TripPaymentProcessor.statusWord4
        }

        class PaymentTimeout : PaymentMessage() {
            override val titleRes: Int = R.string.trip_payment_timeout_title
            override val payload: ByteArray = TripPaymentProcessor.statusWord2
        }
    }
}
