/*
 * Models the digital card's state as a closed hierarchy: Unknown, or a known state that either
 * carries card data or gives a reason why none is available. The card-data states share a fixed
 * card number and remote threshold and validity values, plus a draviTra that can be replaced.
 * Enabled and ThresholdReached are also UsableForPayment and can derive a new state. Because every
 * level is sealed, a when expression over these types can list every case.
 */
package com.quadero.subedigital.common.data.model

import com.quadero.subedigital.status.data.model.DraviTra
import rn.RemoteThresholdAndValidityValues

sealed class SubeDigitalDataCompatibilityMode {
    class Unknown : SubeDigitalDataCompatibilityMode()

    sealed class KnownState : SubeDigitalDataCompatibilityMode() {
        /**
         * Only draviTra is var and can be swapped in place. Card number and remote values stay
         * fixed.
         */
        sealed class CardDataAvailable(
            val cardNumber: String,
            var draviTra: DraviTra,
            val remoteTresholdAndValidityValues: RemoteThresholdAndValidityValues
        ) : KnownState() {

            /**
             * Only Enabled and ThresholdReached extend this, so they are the only card-data states
             * marked UsableForPayment. NoCredit, Expired, Suspended and Blocked are not.
             */
            sealed class Updatable(
                cardNumber: String,
                draviTra: DraviTra,
                remoteTresholdAndValidityValues: RemoteThresholdAndValidityValues
            ) : CardDataAvailable(cardNumber, draviTra, remoteTresholdAndValidityValues), UsableForPayment {

                /**
                 * Always builds a new Expired with the same card number and remote values,
                 * whatever the current subclass is, and leaves the receiver as it is. With no
                 * argument it keeps the current draviTra, so only the state class changes.
                 */
                fun resolveNewStatus(draviTra: DraviTra = this.draviTra): CardDataAvailable = Expired(
                    cardNumber = cardNumber,
                    draviTra = draviTra,
                    values = remoteTresholdAndValidityValues
                )

                class Enabled(
                    cardNumber: String,
                    draviTra: DraviTra,
                    values: RemoteThresholdAndValidityValues
                ) :
                    Updatable(cardNumber, draviTra, values)

                class ThresholdReached(
                    cardNumber: String,
                    draviTra: DraviTra,
                    values: RemoteThresholdAndValidityValues
                ) : Updatable(cardNumber, draviTra, values)
            }

            class NoCredit(
                cardNumber: String,
                draviTra: DraviTra,
                values: RemoteThresholdAndValidityValues
            ) : CardDataAvailable(cardNumber, draviTra, values)

            class Expired(
                cardNumber: String,
                draviTra: DraviTra,
                values: RemoteThresholdAndValidityValues
            ) : CardDataAvailable(cardNumber, draviTra, values)

            class Suspended(
                cardNumber: String,
                draviTra: DraviTra,
                values: RemoteThresholdAndValidityValues
            ) : CardDataAvailable(cardNumber, draviTra, values)

            /**
             * The same name exists under CardDataNotAvailable. This one keeps the card data, and
             * that one carries none.
             */
            class Blocked(
                cardNumber: String,
                draviTra: DraviTra,
                values: RemoteThresholdAndValidityValues
            ) : CardDataAvailable(cardNumber, draviTra, values)

            /**
             * Marker with no members. Updatable is its only implementer here.
             */
            interface UsableForPayment
        }

        sealed class CardDataNotAvailable : KnownState() {

            class RegistrationInProgress : CardDataNotAvailable()

            class Blocked : CardDataNotAvailable()

            class Unavailable : CardDataNotAvailable()

            class Suspended : CardDataNotAvailable()

            class AlreadyInUse : CardDataNotAvailable()
        }
    }
}
