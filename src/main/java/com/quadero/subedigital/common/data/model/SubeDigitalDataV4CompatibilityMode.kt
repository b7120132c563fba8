/*
 * Models every state a card can be in as a sealed hierarchy. The hierarchy holds the card number,
 * balance, travel constraints and a user-facing status message. Only Usable states (Enabled and
 * ThresholdReached) can work out their next state. resolveNewStatus does this: it checks the
 * balance first, then rates the token's remaining trips and the seconds left before expirationDate
 * as ENABLED, THRESHOLD or EXPIRED. It merges the two ratings and maps the result to Enabled,
 * ThresholdReached or Expired. Each calculation step writes a verbose log block. statusMessage,
 * balance and travelConstraints are vars, so callers can change them after construction, while
 * resolveNewStatus builds a new object instead of assigning fields of this.
 */
package com.quadero.subedigital.common.data.model

import com.quadero.subedigital.status.data.model.DraviTra
import java.util.Date
import app.logging.Logger2 as Logger
import travel.TravelConstraints

sealed class SubeDigitalDataV4CompatibilityMode {

    /**
     * Carries no data; because it is a class and not an object, each instance is distinct and
     * equality is by identity.
     */
    class Unknown : SubeDigitalDataV4CompatibilityMode()

    /**
     * statusMessage is a var shared by every known state, so a default message given at
     * construction can still be replaced later.
     */
    sealed class KnownState(var statusMessage: String) : SubeDigitalDataV4CompatibilityMode() {

        /**
         * cardNumber is fixed once built, while balance is a var that can change on the same
         * instance.
         */
        sealed class CardDataAvailable(
            val cardNumber: String,
            var balance: Int,
            statusMessage: String
        ) : KnownState(statusMessage) {

            /**
             * A disabled card without travel constraints; WithTravelConstraints.Disabled is a
             * separate type with the same name, so code that matches on the hierarchy has to name
             * which one it means.
             */
            class Disabled(
                cardNumber: String,
                balance: Int,
                statusMessage: String
            ) : CardDataAvailable(
                cardNumber = cardNumber,
                balance = balance,
                statusMessage = statusMessage
            )

            /**
             * Like Disabled, this has no constraints and no default text, so the caller always
             * supplies the message.
             */
            class AlreadyInUse(
                cardNumber: String,
                balance: Int,
                statusMessage: String
            ) : CardDataAvailable(
                cardNumber = cardNumber,
                balance = balance,
                statusMessage = statusMessage
            )

            /**
             * travelConstraints supplies maxAllowedTime, expirationDate, maxAllowedTrips and
             * draviTra for every calculation below, and as a var it can be swapped on a live
             * instance.
             */
            sealed class WithTravelConstraints(
                cardNumber: String,
                balance: Int,
                var travelConstraints: TravelConstraints,
                statusMessage: String
            ) : CardDataAvailable(
                cardNumber = cardNumber,
                balance = balance,
                statusMessage = statusMessage
            ) {

                /**
                 * Gives the remaining time as a whole-number percentage of maxAllowedTime,
                 * truncated toward zero.
                 */
                fun cardPercentStatusByHundred(): Int {
                    val secondsLeft = cardRemainingSeconds()
                    val secondsTotal = travelConstraints.maxAllowedTime.toLong()
                    // A maxAllowedTime of zero or less yields 0 instead of dividing by zero; with
                    // 1800 seconds left of 3600 the result is 1800 * 100 / 3600 = 50, and the 100L
                    // keeps the product in Long range.
                    val intPercentPorCien = if (secondsTotal > 0) (secondsLeft * 100L / secondsTotal).toInt() else 0
                    // A single call logs two blocks, because cardRemainingSeconds has already
                    // logged its own.
                    logCardPercentStatusByHundred(secondsLeft, secondsTotal, intPercentPorCien)
                    return intPercentPorCien
                }

                /**
                 * Reads the device clock on every call, so two calls moments apart can return
                 * different values.
                 */
                fun cardRemainingSeconds(): Int {
                    val fechaActual = Date().time
                    val fechaLimite = travelConstraints.expirationDate
                    // Millisecond difference divided by 1000 truncates toward zero: an expiry
                    // 90,500 ms ahead gives 90, and one 500 ms past gives 0.
                    val remainingSeconds = ((fechaLimite - fechaActual) / 1000).toInt()
                    // Negative remaining time is reported as zero
                    val remainingSecondsToReturn = if (remainingSeconds > 0) remainingSeconds else 0
                    logCardRemainingSeconds(fechaActual, fechaLimite, remainingSeconds, remainingSecondsToReturn)
                    return remainingSecondsToReturn
                }

                /**
                 * Only builds a framed multi-line text block and logs it at verbose level; it
                 * changes no state.
                 */
                private fun logCardPercentStatusByHundred(secondsLeft: Int, secondsTotal: Long, intPercentPorCien: Int) {
                    val message = " \n" + "  \n" + "===============================" + "\n" +
                            "   cardPercentStatusByHundred  " + "\n" +
                            "===============================" + "\n" +
                            "secondsLeft       = $secondsLeft" + "\n" +
                            "secondsTotal      = $secondsTotal" + "\n" +
                            "intPercentPorCien = $intPercentPorCien" + "\n" +
                            "-------------------------------" + "\n" +
                            " \n"
                    Logger.verbose(message)
                }

                private fun logCardRemainingSeconds(fechaActual: Long, fechaLimite: Long, remainingSeconds: Int, remainingSecondsToReturn: Int) {
                    val message = "\n" + "\n" +
                            "=====================================" + "\n" +
                            "         cardRemainingSeconds        " + "\n" +
                            "=====================================" + "\n" +
                            "fechaActual                 = $fechaActual" + "\n" +
                            "fechaLimite                 = $fechaLimite" + "\n" +
                            "Remaining Seconds           = $remainingSeconds" + "\n" +
                            "Remaining Seconds To Return = $remainingSecondsToReturn" + "\n" +
                            "-------------------------------------" + "\n" +
                            "\n"
                    Logger.verbose(message)
                }

                /**
                 * The constrained variant of Disabled; it is not Usable, so resolveNewStatus
                 * cannot be called on it.
                 */
                class Disabled(
                    cardNumber: String,
                    balance: Int,
                    travelConstraints: TravelConstraints,
                    statusMessage: String
                ) : WithTravelConstraints(
                    cardNumber = cardNumber,
                    balance = balance,
                    travelConstraints = travelConstraints,
                    statusMessage = statusMessage
                )

                /**
                 * Produced by resolveNewStatus when the merged rating is EXPIRED, with the default
                 * message unless one is given; it is not Usable, so it cannot resolve further.
                 */
                class Expired(
                    cardNumber: String,
                    balance: Int,
                    travelConstraints: TravelConstraints,
                    statusMessage: String = EXPIRED_STATUS_MESSAGE
                ) : WithTravelConstraints(
                    cardNumber = cardNumber,
                    balance = balance,
                    travelConstraints = travelConstraints,
                    statusMessage = statusMessage
                )

                /**
                 * Produced by resolveNewStatus when the balance is at or below
                 * NO_BALANCE_TRESHOLD_DEFAULT_VALUE; the arguments are passed by position, in the
                 * superclass's order.
                 */
                class NoCredit(
                    cardNumber: String,
                    balance: Int,
                    travelConstraints: TravelConstraints,
                    statusMessage: String = NO_CREDIT_STATUS_MESSAGE
                ) : WithTravelConstraints(
                    cardNumber, balance, travelConstraints, statusMessage
                )

                /**
                 * Enabled and ThresholdReached are its only subclasses, and they are the only
                 * states that can compute a successor.
                 */
                sealed class Usable(
                    cardNumber: String,
                    balance: Int,
                    travelConstraints: TravelConstraints,
                    statusMessage: String
                ) : WithTravelConstraints(
                    cardNumber, balance, travelConstraints, statusMessage
                ) {

                    // Rates the seconds left against maxAllowedTime itself: with maxAllowedTime
                    // 3600, 4000 seconds left is ENABLED, while 3600 or 120 is THRESHOLD. Because
                    // cardRemainingSeconds clamps to zero, any time at or past expiry lands in
                    // EXPIRED.
                    private fun checkTimeLimit(usable: Usable): ThresholdParameterStatus {
                        val timeToCheck = usable.cardRemainingSeconds()
                        val fechaLimite = usable.travelConstraints.expirationDate
                        val remainingSecondsLimit = usable.travelConstraints.maxAllowedTime.toLong()
                        val result = when {
                            timeToCheck <= 0 -> ThresholdParameterStatus.EXPIRED
                            timeToCheck <= remainingSecondsLimit -> ThresholdParameterStatus.THRESHOLD
                            else -> ThresholdParameterStatus.ENABLED
                        }
                        logCheckTimeLimit(
                            timeToCheck = timeToCheck,
                            fechaLimite = fechaLimite,
                            remainingSecondsLimit = remainingSecondsLimit,
                            status = result
                        )
                        return result
                    }

                    private fun logCheckTimeLimit(timeToCheck: Int, fechaLimite: Long, remainingSecondsLimit: Long, status: ThresholdParameterStatus) {
                        val message = " \n" + "  \n" + "====================================" + "\n" +
                                "           checkTimeLimit()         " + "\n" +
                                "====================================" + "\n" +
                                "timeToCheck           = $timeToCheck" + "\n" +
                                "fechaLimite           = $fechaLimite" + "\n" +
                                "remainingSecondsLimit = $remainingSecondsLimit" + "\n" +
                                "result                = $status" + "\n" +
                                "-------------------------------" + "\n" +
                                " \n"
                        Logger.verbose(message)
                    }

                    // Counts trips from the token's usosRestantes, not from
                    // travelConstraints.remainingTrips. With maxAllowedTrips 5, 8 remaining is
                    // ENABLED, 5 or 3 is THRESHOLD, and 0 or fewer is EXPIRED.
                    private fun checkUsesLimit(token: DraviTra, usable: Usable): ThresholdParameterStatus {
                        val remainingTrips = token.usosRestantes.toInt()
                        val remainingTripsLimit = usable.travelConstraints.maxAllowedTrips
                        val result = when {
                            remainingTrips <= 0 -> ThresholdParameterStatus.EXPIRED
                            remainingTrips <= remainingTripsLimit -> ThresholdParameterStatus.THRESHOLD
                            else -> ThresholdParameterStatus.ENABLED
                        }
                        logCheckUsesLimit(
                            remainingTrips = remainingTrips,
                            remainingTripsLimit = remainingTripsLimit,
                            status = result
                        )
                        return result
                    }

                    private fun logCheckUsesLimit(remainingTrips: Int, remainingTripsLimit: Int, status: ThresholdParameterStatus) {
                        val remainingTripsMessage = " remainingTrips      = $remainingTrips"
                        val remainingTripsLimitMessage = " remainingTripsLimit = $remainingTripsLimit"
                        val resultMessage = " result              = $status"
                        Logger.verbose(
                            " \n" + "  \n" + "===============================" + "\n" +
                                    "         checkUseLimit()       " + "\n" +
                                    "===============================" + "\n" +
                                    remainingTripsMessage + "\n" +
                                    remainingTripsLimitMessage + "\n" +
                                    "-------------------------------" + "\n" +
                                    resultMessage + "\n" +
                                    "-------------------------------" + "\n" +
                                    " \n"
                        )
                    }

                    // The new constraints carry the passed draviTra and the token's remaining
                    // trips. Only Enabled keeps the current statusMessage; Expired and
                    // ThresholdReached fall back to their default messages.
                    private fun fromThresholdStatus(
                        draviTra: String,
                        usable: Usable,
                        token: DraviTra,
                        useThresholdStatus: ThresholdParameterStatus,
                        timeThresholdStatus: ThresholdParameterStatus
                    ): CardDataAvailable {
                        val updatedTravelConstraints = usable.travelConstraints.copy(
                            draviTra = draviTra,
                            remainingTrips = token.usosRestantes
                        )
                        val consolidatedThreshold = getConsolidatedThreshold(useThresholdStatus, timeThresholdStatus)
                        // The when covers the three enum values with no else, so adding a value to
                        // ThresholdParameterStatus makes this stop compiling until the new value
                        // is handled.
                        return when (consolidatedThreshold) {
                            ThresholdParameterStatus.ENABLED -> Enabled(
                                usable.cardNumber, usable.balance, updatedTravelConstraints, usable.statusMessage
                            )
                            ThresholdParameterStatus.EXPIRED -> Expired(
                                usable.cardNumber, usable.balance, updatedTravelConstraints
                            )
                            ThresholdParameterStatus.THRESHOLD -> ThresholdReached(
                                usable.cardNumber, usable.balance, updatedTravelConstraints
                            )
                        }
                    }

                    // Enabled only if both are enabled; expired if either is expired; otherwise threshold
                    private fun getConsolidatedThreshold(status: ThresholdParameterStatus, status2: ThresholdParameterStatus): ThresholdParameterStatus {
                        // Worked cases: ENABLED with THRESHOLD gives THRESHOLD, and THRESHOLD with
                        // EXPIRED gives EXPIRED. The first branch cannot match a pair that
                        // contains EXPIRED, so the branch order does not change any outcome.
                        val result = when {
                            status == ThresholdParameterStatus.ENABLED && status2 == ThresholdParameterStatus.ENABLED ->
                                ThresholdParameterStatus.ENABLED
                            status == ThresholdParameterStatus.EXPIRED || status2 == ThresholdParameterStatus.EXPIRED ->
                                ThresholdParameterStatus.EXPIRED
                            else -> ThresholdParameterStatus.THRESHOLD
                        }
                        logConsolidatedThreshold(status, status2, result)
                        return result
                    }

                    private fun logConsolidatedThreshold(status: ThresholdParameterStatus, status2: ThresholdParameterStatus, result: ThresholdParameterStatus) {
                        val statusMessage = " useThreshold         = $status"
                        val status2Message = " timeThreshold        = $status2"
                        val resultMessage = " tresholdStatusResult = $result"
                        val message = "=====================================================" + "\n" +
                                "           fromThresholdStatus calculations          " + "\n" +
                                "=====================================================" + "\n" +
                                statusMessage + "\n" +
                                status2Message + "\n" +
                                "-----------------------------------------------------" + "\n" +
                                resultMessage + "\n" +
                                "=====================================================" + "\n"
                        Logger.verbose(message)
                    }

                    // Without an argument it re-reads the draviTra already stored in the
                    // constraints; a new string is parsed and copied into the returned state's
                    // constraints.
                    fun resolveNewStatus(draviTra: String = travelConstraints.draviTra): CardDataAvailable {
                        Logger.debug("resolveNewStatus($draviTra)")
                        // The token is constructed before the balance check, so its constructor
                        // runs even when the result ends up as NoCredit.
                        val token = DraviTra(draviTra)
                        // A balance of 0 or below outranks both limits. The NoCredit state keeps
                        // the current travelConstraints, not ones updated from the passed
                        // draviTra, and it takes the default no-credit message.
                        if (balance <= NO_BALANCE_TRESHOLD_DEFAULT_VALUE) {
                            return NoCredit(cardNumber, balance, travelConstraints)
                        }
                        // Kotlin evaluates arguments left to right, so the trip check and its log
                        // run before the time check and its log.
                        return fromThresholdStatus(
                            draviTra,
                            this,
                            token,
                            checkUsesLimit(token, this),
                            checkTimeLimit(this)
                        )
                    }

                    // Has no default message; resolveNewStatus passes on the statusMessage of the
                    // state it resolves from.
                    class Enabled(
                        cardNumber: String,
                        balance: Int,
                        travelConstraints: TravelConstraints,
                        statusMessage: String
                    ) : Usable(
                        cardNumber,
                        balance,
                        travelConstraints,
                        statusMessage
                    )

                    // The rating for one limit on its own; the trip and time ratings are merged by
                    // getConsolidatedThreshold.
                    enum class ThresholdParameterStatus {
                        ENABLED,
                        THRESHOLD,
                        EXPIRED
                    }

                    // Still Usable, so resolveNewStatus can be called on it again. It moves back
                    // to Enabled once both limits rate ENABLED.
                    class ThresholdReached(
                        cardNumber: String,
                        balance: Int,
                        travelConstraints: TravelConstraints,
                        statusMessage: String = THRESHOLD_REACHED_STATUS_MESSAGE
                    ) : Usable(cardNumber, balance, travelConstraints, statusMessage)
                }
            }

            /**
             * Belongs to CardDataAvailable, so every nested state can use these constants without
             * a qualifier. The expired and threshold messages are the same text, as are the
             * blocked and suspended messages.
             */
            companion object {

                /**
                 * Any balance less than or equal to this value makes resolveNewStatus return
                 * NoCredit.
                 */
                const val NO_BALANCE_TRESHOLD_DEFAULT_VALUE: Int = 0
                const val EXPIRED_STATUS_MESSAGE: String = "Conectate a datos móviles o wifi para actualizar tu tiempo de viaje"
                const val NO_CREDIT_STATUS_MESSAGE: String = "Cargá tu SUBE Digital para poder viajar"
                const val THRESHOLD_REACHED_STATUS_MESSAGE: String = "Conectate a datos móviles o wifi para actualizar tu tiempo de viaje"
                const val BLOCKED_STATUS_MESSAGE: String = "Hay un problema con tu SUBE Digital. Por favor, escribinos para que podamos ayudarte."
                const val SUSPENDED_STATUS_MESSAGE: String = "Hay un problema con tu SUBE Digital. Por favor, escribinos para que podamos ayudarte."
            }
        }

        sealed class CardDataNotAvailable(statusMessage: String) : KnownState(statusMessage) {

            /**
             * Holds only a status message, with no card number, balance or constraints.
             */
            class Unavailable(statusMessage: String) : KnownState(statusMessage)

            class RegistrationInProgress(statusMessage: String) : KnownState(statusMessage)

            class WithoutCard(statusMessage: String) : KnownState(statusMessage)
        }
    }
}
