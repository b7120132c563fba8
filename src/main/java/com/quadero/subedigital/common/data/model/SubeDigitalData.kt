/*
 * Models the card state shown to the user as a sealed class tree and holds the logic that moves a
 * Usable card to its next state. Variants under WithTravelConstraints carry a
 * DraviTraV6ResponseStructure; its validFrom, renewOn and expirationDate (in seconds) and its NFC
 * trip threshold drive every calculation. resolveNewStatus parses a new NFC string into a DraviTra
 * token and may return NoCredit at once. Otherwise it rates remaining trips and remaining time
 * separately, merges the two ratings and builds a fresh Enabled, ThresholdReached or Expired
 * object around a copied structure. getDraviTraHexaData reads the NFC hex back out of any state,
 * with a V4 compatibility cast as fallback.
 */
package com.quadero.subedigital.common.data.model

import com.quadero.subedigital.status.data.api.dravitra.model.NfcDraviTraData
import com.quadero.subedigital.status.data.api.dravitra.model.QrDraviTraData
import com.quadero.subedigital.status.data.api.dravitra.model.DraviTraV6ResponseStructure
import com.quadero.subedigital.status.data.model.DraviTra
import java.util.Date
import app.logging.Logger2

/**
 * Sealed, so a when over its subclasses can be exhaustive without an else branch; Unknown and
 * KnownState are its only direct subclasses.
 */
sealed class SubeDigitalData {

    /**
     * Holds no fields, unlike every KnownState subclass, which carries a statusMessage.
     */
    class Unknown : SubeDigitalData()

    /**
     * statusMessage is a var, so it can be changed on an existing object; resolveNewStatus copies
     * it only into Enabled, while the other states it builds take their class default.
     */
    sealed class KnownState(var statusMessage: String) : SubeDigitalData() {

        /**
         * The three classes nested here carry only a status message, with no card number or
         * balance.
         */
        sealed class CardDataNotAvailable(statusMessage: String) : SubeDigitalData.KnownState(statusMessage) {

            class WithoutCard(statusMessage: String) :
                SubeDigitalData.KnownState(statusMessage)

            class Unavailable(statusMessage: String) : SubeDigitalData.KnownState(statusMessage)

            class RegistrationInProgress(statusMessage: String) :
                SubeDigitalData.KnownState(statusMessage)
        }

        /**
         * cardNumber is fixed but balance is a var; resolveNewStatus compares balance directly
         * with balanceTresholdInCents.
         */
        sealed class CardDataAvailable(
            val cardNumber: String,
            var balance: Int,
            statusMessage: String
        ) : SubeDigitalData.KnownState(statusMessage) {
            /**
             * Default status texts used by subclass constructors. The expired and threshold texts
             * are identical, as are the blocked and suspended ones, so the message alone cannot
             * tell those states apart.
             */
            companion object {
                const val NO_BALANCE_TRESHOLD_DEFAULT_VALUE: Int = 0
                const val THRESHOLD_REACHED_STATUS_MESSAGE: String =
                    "Conectate a datos móviles o wifi para actualizar tu tiempo de viaje"
                const val NO_CREDIT_STATUS_MESSAGE: String = "Cargá tu SUBE Digital para poder viajar"
                const val EXPIRED_STATUS_MESSAGE: String =
                    "Conectate a datos móviles o wifi para actualizar tu tiempo de viaje"
                const val BLOCKED_STATUS_MESSAGE: String =
                    "Hay un problema con tu SUBE Digital. Por favor, escribinos para que podamos ayudarte."
                const val SUSPENDED_STATUS_MESSAGE: String =
                    "Hay un problema con tu SUBE Digital. Por favor, escribinos para que podamos ayudarte."
            }

            /**
             * travelConstraints is a var, but resolveNewStatus never mutates it; it builds a new
             * structure for the returned object, so the receiver keeps its old constraints.
             */
            sealed class WithTravelConstraints(
                cardNumber: String,
                balance: Int,
                var travelConstraints: DraviTraV6ResponseStructure,
                statusMessage: String
            ) : SubeDigitalData.KnownState.CardDataAvailable(cardNumber, balance, statusMessage) {
                companion object {
                    /**
                     * Last-resort lookup that casts the same object to the V4 compatibility
                     * WithTravelConstraints and returns its draviTra string. Any Exception,
                     * including a failed cast, is logged and turned into null, so no Exception
                     * escapes to the caller.
                     */
                    private fun tryCastForcedCompatibiltyModeDraviTraData(data: SubeDigitalData): String? {
                        try {
                            Logger2.verbose( "Se intenta forzar compatibilidad con V4 para obtener el DraviTra")
                            return (data as SubeDigitalDataV4CompatibilityMode.KnownState.CardDataAvailable.WithTravelConstraints).travelConstraints.draviTra
                        } catch (e: Exception) {
                            Logger2.verbose( "Error al obtener el DraviTra forzando retrocompabilidad, se utiliza NULL")
                            Logger2.error(e)
                        }
                        return null
                    }

                    /**
                     * Returns the NFC hex data of a WithTravelConstraints state and null for every
                     * other state. If reading travelConstraints.nfc.hexData throws, the V4 cast is
                     * tried instead, so null can mean either that there are no constraints or that
                     * both reads failed.
                     */
                    fun getDraviTraHexaData(subeDigitalData: SubeDigitalData): String? {
                        return if (subeDigitalData is CardDataAvailable.WithTravelConstraints) {
                            try {
                                subeDigitalData.travelConstraints.nfc.hexData
                            } catch (e: Exception) {
                                Logger2.verbose( "Excepción al intentar obtener Dravitra HexaData en la version actual")
                                tryCastForcedCompatibiltyModeDraviTraData(subeDigitalData)
                            }
                        } else {
                            null
                        }
                    }
                }

                /**
                 * Formats the four inputs and outputs of cardRemainingSeconds into a boxed
                 * multi-line block for Logger2 at verbose level; it does not affect the result.
                 */
                private fun cardRemainingSecondsLog(fechaActual: Long, fechaLimite: Long, remainingSeconds: Int, remainingToReturn: Int) {
                    val verboseBuilder = StringBuilder()
                    verboseBuilder.append("\n")
                    verboseBuilder.append("\n=====================================")
                    verboseBuilder.append("\n         cardRemainingSeconds        ")
                    verboseBuilder.append("\n=====================================")
                    verboseBuilder.append("\n" + ("fechaActual                 = $fechaActual"))
                    verboseBuilder.append("\n" + ("fechaLimite                 = $fechaLimite"))
                    verboseBuilder.append("\n" + ("Remaining Seconds           = $remainingSeconds"))
                    verboseBuilder.append("\n" + ("Remaining Seconds To Return = $remainingToReturn"))
                    verboseBuilder.append("\n-------------------------------------")
                    verboseBuilder.append("\n\n")
                    Logger2.verbose(verboseBuilder.toString())
                }

                private fun cardPercentStatusByHundredLog(secondsLeft: Int, secondsTotal: Long, percentPorCien: Int)
                /// Logguea en formato Legible por Humanos los datos para debuggear.
                {
                    val verboseBuilder = StringBuilder()
                    verboseBuilder.append(" \n ")
                    verboseBuilder.append(" \n===============================")
                    verboseBuilder.append("\n   cardPercentStatusByHundred  ")
                    verboseBuilder.append("\n===============================")
                    verboseBuilder.append("\n" + ("secondsLeft       = $secondsLeft"))
                    verboseBuilder.append("\n" + ("secondsTotal      = $secondsTotal"))
                    verboseBuilder.append("\n" + ("intPercentPorCien = $percentPorCien"))
                    verboseBuilder.append("\n-------------------------------")
                    verboseBuilder.append("\n \n")
                    Logger2.verbose(verboseBuilder.toString())
                }

                fun cardRemainingSeconds(): Int
                // Devuelve los Segundos Restantes a partir del Tiempo Local.
                {
                    /// Track de Tiempo
                    val fechaActual = Date().time / 1000 // Tiempo Actual en Segundos
                    // Both this value and fechaActual are in seconds, so their difference is a
                    // count of seconds.
                    val fechaLimite = this.travelConstraints.expirationDate // Tiempo Límite en Segundos
                    // The Long difference is narrowed to Int before clamping. Example:
                    // expirationDate 5000 and a current time of 4400 give 600; a current time of
                    // 5100 gives -100.
                    val remainingSeconds = (fechaLimite - fechaActual).toInt()//Returns de interger tiempo Restante en segundos
                    // Values past expirationDate clamp to 0, so callers only ever see zero or a
                    // positive count; resolveNewStatusCheckTimeLimit treats 0 as expired.
                    val remainingToReturn = if (remainingSeconds > 0) remainingSeconds else 0

                    cardRemainingSecondsLog(fechaActual, fechaLimite, remainingSeconds, remainingToReturn)

                    return remainingToReturn
                }

                /**
                 * Returns the share of the validity window still left, in hundredths of a percent,
                 * so 10000 means the whole window. Example: validFrom 1000, expirationDate 2000
                 * and 250 seconds left give 250*100*100/1000 = 2500, i.e. 25.00%. The result is 0
                 * once expired, and it exceeds 10000 when the clock is still before validFrom. The
                 * result is not capped.
                 */
                fun cardPercentStatusByHundred(): Int {
                    // cardRemainingSeconds writes its own verbose log, so each call here also logs
                    // that box.
                    val secondsLeft = this.cardRemainingSeconds().toLong()
                    val secondsTotal = this.travelConstraints.expirationDate - this.travelConstraints.validFrom
                    var intPercentPorCien = 0
                    // A zero or negative window (expirationDate not after validFrom) would make
                    // the division meaningless, so the result stays 0 in that case. The arithmetic
                    // is in Float, and toInt truncates toward zero.
                    if (secondsTotal > 0) {
                        // Porcentaje restante multiplicado por cien
                        intPercentPorCien = (secondsLeft * 100.0F * 100F / secondsTotal).toInt()
                    }

                    return intPercentPorCien
                }

                /**
                 * Defaults to EXPIRED_STATUS_MESSAGE; resolveNewStatus relies on this default when
                 * the merged status is EXPIRED.
                 */
                class Expired(
                    cardNumber: String,
                    balance: Int,
                    travelConstraints: DraviTraV6ResponseStructure,
                    statusMessage: String = SubeDigitalData.KnownState.CardDataAvailable.EXPIRED_STATUS_MESSAGE
                ) : SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints(
                    cardNumber,
                    balance,
                    travelConstraints,
                    statusMessage
                )

                /**
                 * resolveNewStatus and its helpers are members here, so only Usable states can be
                 * re-evaluated. Expired, Disabled and NoCredit have no method in this file that
                 * moves them to another state.
                 */
                sealed class Usable(
                    cardNumber: String,
                    balance: Int,
                    travelConstraints: DraviTraV6ResponseStructure,
                    statusMessage: String
                ) : SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints(cardNumber, balance, travelConstraints, statusMessage) {

                    /**
                     * resolveNewStatus builds it without a message, so the previous statusMessage
                     * is replaced by THRESHOLD_REACHED_STATUS_MESSAGE.
                     */
                    class ThresholdReached(
                        cardNumber: String,
                        balance: Int,
                        travelConstraints: DraviTraV6ResponseStructure,
                        statusMessage: String = SubeDigitalData.KnownState.CardDataAvailable.THRESHOLD_REACHED_STATUS_MESSAGE
                    ) : SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.Usable(
                        cardNumber,
                        balance,
                        travelConstraints,
                        statusMessage
                    )

                    /**
                     * Has no default message; resolveNewStatus passes the previous object's
                     * statusMessage through unchanged.
                     */
                    class Enabled(
                        cardNumber: String,
                        balance: Int,
                        travelConstraints: DraviTraV6ResponseStructure,
                        statusMessage: String
                    ) : SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.Usable(
                        cardNumber,
                        balance,
                        travelConstraints,
                        statusMessage
                    )

                    /**
                     * Verbose log of the trip check's inputs and verdict; it is called after the
                     * result is decided.
                     */
                    private fun resolveNewStatusCheckUsesLimitLog(remainingTrips: Int, remainingTripsLimit: Int, result: ThresholdParameterStatus) {
                        val verboseBuilder = StringBuilder()
                        verboseBuilder.append(" \n ")
                        verboseBuilder.append(" \n===============================")
                        verboseBuilder.append("\n         checkUseLimit()       ")
                        verboseBuilder.append("\n===============================")
                        verboseBuilder.append("\n remainingTrips      = $remainingTrips")
                        verboseBuilder.append("\n remainingTripsLimit = $remainingTripsLimit")
                        verboseBuilder.append("\n-------------------------------")
                        verboseBuilder.append("\n result              = $result")
                        verboseBuilder.append("\n-------------------------------")
                        verboseBuilder.append("\n \n")
                        Logger2.verbose(verboseBuilder.toString())
                    }

                    private fun resolveNewStatusCheckTimeLimitLog(timeToCheck: Int, fechaLimite: Long, remainingSecondsLimit: Long, result: ThresholdParameterStatus) {
                        val verboseBuilder = StringBuilder()
                        verboseBuilder.append(" \n ")
                        verboseBuilder.append(" \n====================================")
                        verboseBuilder.append("\n           checkTimeLimit()         ")
                        verboseBuilder.append("\n====================================")
                        verboseBuilder.append("\ntimeToCheck           = $timeToCheck")
                        verboseBuilder.append("\nfechaLimite           = $fechaLimite")
                        verboseBuilder.append("\nremainingSecondsLimit = $remainingSecondsLimit")
                        verboseBuilder.append("\nresult                = $result")
                        verboseBuilder.append("\n-------------------------------")
                        verboseBuilder.append("\n \n")
                        Logger2.verbose(verboseBuilder.toString())
                    }

                    /**
                     * Rating for a single dimension: ENABLED above the threshold, THRESHOLD inside
                     * it but not exhausted, EXPIRED at zero or below. The same values also carry
                     * the merged verdict.
                     */
                    enum class ThresholdParameterStatus {
                        ENABLED, THRESHOLD, EXPIRED
                    }

                    /**
                     * Rates the token's remaining trips against nfc.tripsTreshold from the
                     * existing constraints. The count comes from the newly parsed token, but the
                     * limit comes from the old structure. With tripsTreshold 3, 5 trips is
                     * ENABLED, 3 or 1 is THRESHOLD, and 0 or a negative count is EXPIRED; the
                     * threshold itself falls in the THRESHOLD band because ENABLED needs at least
                     * limit + 1.
                     */
                    private fun resolveNewStatusCheckUsesLimit(token: DraviTra, usableSubeDigitalData: SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.Usable) : ThresholdParameterStatus {
                        var result: ThresholdParameterStatus
                        // usosRestantes is narrowed to Int before the range checks.
                        val remainingTrips : Int = token.usosRestantes.toInt()
                        // Tokens disponibles para el uso del Usuario
                        val remainingTripsLimit = usableSubeDigitalData.travelConstraints.nfc.tripsTreshold
                        // Tokens (Almacenado en Tarjeta) en el Umbral
                        if (remainingTripsLimit+1 <= remainingTrips && remainingTrips <= Int.MAX_VALUE) { // Tarjeta Habilitada
                            result = ThresholdParameterStatus.ENABLED
                        } else if (1 <= remainingTrips && remainingTrips <= remainingTripsLimit) { // Umbral Alcanzao
                            result =  ThresholdParameterStatus.THRESHOLD
                        } else if (Int.MIN_VALUE <= remainingTrips && remainingTrips < 1) { // Sin usos restantes
                            result =  ThresholdParameterStatus.EXPIRED
                        } else {
                            result =  ThresholdParameterStatus.EXPIRED
                        }

                        // Logging happens after the decision and does not alter it.
                        this.resolveNewStatusCheckUsesLimitLog(remainingTrips, remainingTripsLimit, result)

                        return result
                    }

                    /**
                     * Rates remaining time against a window of expirationDate - renewOn seconds.
                     * Example: expirationDate 10000 and renewOn 9400 give a window of 600; 900
                     * seconds left is ENABLED, 300 is THRESHOLD, and 0 is EXPIRED.
                     */
                    private fun resolveNewStatusCheckTimeLimit(usableSubeDigitalData: SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.Usable) : ThresholdParameterStatus {
                        var result: ThresholdParameterStatus
                        // Already clamped at 0 by cardRemainingSeconds, so it is never negative
                        // here.
                        val timeToCheck = usableSubeDigitalData.cardRemainingSeconds() // Segundos Restantes a partir de Tiempo del Sistema / Hora Actual
                        val fechaLimite = usableSubeDigitalData.travelConstraints.expirationDate // Fecha Límite
                        var remainingSecondsLimit = (usableSubeDigitalData.travelConstraints.expirationDate - usableSubeDigitalData.travelConstraints.renewOn) // Secondos restantes para alcanzar el Umbral prefijado
                        // Without this clamp, a window of -5 would make limit + 1 equal -4, and a
                        // timeToCheck of 0 (already expired) would land in the ENABLED branch.
                        // With renewOn after expirationDate the window becomes 0, so any positive
                        // remaining time is ENABLED.
                        if (remainingSecondsLimit < 0) {
                            remainingSecondsLimit = 0
                        }
                        if (remainingSecondsLimit + 1 <= timeToCheck && timeToCheck <= Int.MAX_VALUE) { // Tarjeta Habilitada
                            result = ThresholdParameterStatus.ENABLED
                        } else if (1 <= timeToCheck && timeToCheck <= remainingSecondsLimit) { // Umbral Alcanzado
                            result = ThresholdParameterStatus.THRESHOLD
                        } else { // Sin tiempo restante
                            result =  ThresholdParameterStatus.EXPIRED
                        }

                        this.resolveNewStatusCheckTimeLimitLog(timeToCheck, fechaLimite, remainingSecondsLimit, result)
                        return result
                    }

                    /**
                     * Merges the two ratings so that the worse one wins: both ENABLED gives
                     * ENABLED, and any EXPIRED gives EXPIRED. Otherwise at least one rating is
                     * THRESHOLD and the result is THRESHOLD. Example: uses ENABLED with time
                     * THRESHOLD gives THRESHOLD; uses THRESHOLD with time EXPIRED gives EXPIRED.
                     */
                    private fun resolveNewStatusFromThresholdStatusGetConsolidatedThreshold(
                        usesStatus: ThresholdParameterStatus,
                        timeStatus: ThresholdParameterStatus
                    ): ThresholdParameterStatus {
                        var tresholdStatusResult: ThresholdParameterStatus

                        if (usesStatus == ThresholdParameterStatus.ENABLED && timeStatus == ThresholdParameterStatus.ENABLED) { // Tarjeta Habilitada, no pedir
                            tresholdStatusResult = ThresholdParameterStatus.ENABLED
                        } else if (usesStatus == ThresholdParameterStatus.EXPIRED || timeStatus == ThresholdParameterStatus.EXPIRED) { // Tarjeta Caducada, obligar a Recargar
                            tresholdStatusResult = ThresholdParameterStatus.EXPIRED
                        } else { // En el Umbral, Sugerir Recarga
                            tresholdStatusResult =
                                ThresholdParameterStatus.THRESHOLD
                        }

                        resolveNewStatusFromThresholdStatusGetConsolidatedThresholdLog(usesStatus, timeStatus, tresholdStatusResult)
                        return tresholdStatusResult
                    }

                    /**
                     * Verbose log of both ratings and the merged result; it is called after the
                     * merge is decided.
                     */
                    private fun resolveNewStatusFromThresholdStatusGetConsolidatedThresholdLog(useThreshold: ThresholdParameterStatus, timeThreshold: ThresholdParameterStatus, tresholdStatusResult: ThresholdParameterStatus) {
                        val verboseBuilder = StringBuilder()
                        verboseBuilder.append("=====================================================")
                        verboseBuilder.append("\n           fromThresholdStatus calculations          ")
                        verboseBuilder.append("\n=====================================================")
                        verboseBuilder.append("\n useThreshold         = ${"$useThreshold"}")
                        verboseBuilder.append("\n timeThreshold        = ${"$timeThreshold"}")
                        verboseBuilder.append("\n-----------------------------------------------------")
                        verboseBuilder.append("\n tresholdStatusResult = ${"$tresholdStatusResult"}")
                        verboseBuilder.append("\n=====================================================")
                        verboseBuilder.append("\n")
                        Logger2.verbose(verboseBuilder.toString())
                    }

                    /**
                     * Builds the replacement object. Every field of travelConstraints is copied
                     * into a new DraviTraV6ResponseStructure, except that draviTraNfc becomes the
                     * first argument of the new NfcDraviTraData while totalTrips and tripsTreshold
                     * are kept. cardNumber and balance are carried over from the old object.
                     */
                    private fun resolveNewStatusFromThresholdStatus(
                        usableSubeDigitalData: SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.Usable,
                        draviTraNfc: String,
                        usesStatus: ThresholdParameterStatus,
                        timeStatus: ThresholdParameterStatus
                    ): SubeDigitalData.KnownState.CardDataAvailable {

                        val newStruct = DraviTraV6ResponseStructure(
                            validFrom = usableSubeDigitalData.travelConstraints.validFrom,
                            renewOn = usableSubeDigitalData.travelConstraints.renewOn,
                            expirationDate = usableSubeDigitalData.travelConstraints.expirationDate,
                            balanceTresholdInCents = usableSubeDigitalData.travelConstraints.balanceTresholdInCents,
                            nfc = NfcDraviTraData(draviTraNfc, usableSubeDigitalData.travelConstraints.nfc.totalTrips, usableSubeDigitalData.travelConstraints.nfc.tripsTreshold),
                            qr = QrDraviTraData(usableSubeDigitalData.travelConstraints.qr.sapkHexData, usableSubeDigitalData.travelConstraints.qr.accountReferenceHexData, usableSubeDigitalData.travelConstraints.qr.wmkv, usableSubeDigitalData.travelConstraints.qr.qrTtl)
                        )

                        // The when has a branch for each ThresholdParameterStatus value, so it
                        // needs no else; adding a new enum value requires a new branch here.
                        val result =  when(resolveNewStatusFromThresholdStatusGetConsolidatedThreshold(usesStatus, timeStatus)) {
                            ThresholdParameterStatus.ENABLED -> Enabled(cardNumber = usableSubeDigitalData.cardNumber,
                                balance = usableSubeDigitalData.balance,
                                travelConstraints = newStruct,
                                statusMessage = usableSubeDigitalData.statusMessage)

                            ThresholdParameterStatus.EXPIRED -> SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.Expired(cardNumber = usableSubeDigitalData.cardNumber,
                                balance = usableSubeDigitalData.balance,
                                travelConstraints = newStruct
                            )
                            ThresholdParameterStatus.THRESHOLD -> ThresholdReached(
                                cardNumber = usableSubeDigitalData.cardNumber,
                                balance = usableSubeDigitalData.balance,
                                travelConstraints = newStruct
                            )
                        }

                        return result
                    }

                    /**
                     * Re-evaluates this Usable card with a fresh NFC string and returns a new
                     * object, leaving this one unchanged. The balance check comes first, so a low
                     * balance yields NoCredit even when trips and time are plentiful.
                     */
                    fun resolveNewStatus(draviTraNfc: String): SubeDigitalData.KnownState.CardDataAvailable {
                        Logger2.verbose("resolveNewStatus()")
                        // Parsed before the balance check because the NoCredit branch needs the
                        // token's limiteDisponible.
                        val token = DraviTra(draviTraNfc)
                        // Equality counts as no credit: with balanceTresholdInCents 500, a balance
                        // of 500 returns NoCredit and 501 continues to the trip and time checks.
                        if (this.balance <= this.travelConstraints.balanceTresholdInCents) { // Cuando es menor o igual al umbral de saldo, devuelve una Tarjeta del Tipo NoCredit
                            Logger2.verbose("Se devuelve una Tarjeta del Tipo NoCredit")
                            // NoCredit gets token.limiteDisponible as its balance instead of
                            // this.balance, and it keeps the old travelConstraints rather than a
                            // rebuilt structure holding the new NFC string.
                            return CardDataAvailable.WithTravelConstraints.NoCredit(
                                this.cardNumber,
                                token.limiteDisponible,
                                this.travelConstraints,
                                SubeDigitalData.KnownState.CardDataAvailable.NO_CREDIT_STATUS_MESSAGE
                            )
                        }
                        // The trip rating depends on the new token, while the time rating uses
                        // only the stored dates and the device clock, so the new NFC string does
                        // not change it.
                        val usesStatus = this.resolveNewStatusCheckUsesLimit(token, this)
                        val timeStatus = this.resolveNewStatusCheckTimeLimit(this)

                        return this.resolveNewStatusFromThresholdStatus(
                            usableSubeDigitalData = this,
                            draviTraNfc = draviTraNfc,
                            usesStatus = usesStatus,
                            timeStatus = timeStatus
                        )
                    }
                }

                /**
                 * Unlike the Disabled declared directly under CardDataAvailable, this one keeps
                 * travelConstraints, so getDraviTraHexaData can still return its NFC data; it has
                 * no default message.
                 */
                class Disabled(
                    cardNumber: String,
                    balance: Int,
                    travelConstraints: DraviTraV6ResponseStructure,
                    statusMessage: String
                ) : SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints(
                    cardNumber,
                    balance,
                    travelConstraints,
                    statusMessage
                )

                /**
                 * Defaults to NO_CREDIT_STATUS_MESSAGE; resolveNewStatus also passes that constant
                 * explicitly when it builds one.
                 */
                class NoCredit(
                    cardNumber: String,
                    balance: Int,
                    travelConstraints: DraviTraV6ResponseStructure,
                    statusMessage: String = SubeDigitalData.KnownState.CardDataAvailable.NO_CREDIT_STATUS_MESSAGE
                ) : SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints(
                    cardNumber,
                    balance,
                    travelConstraints,
                    statusMessage
                )
            }

            /**
             * Carries no travel constraints, so getDraviTraHexaData returns null for it.
             */
            class AlreadyInUse(
                cardNumber: String,
                balance: Int,
                statusMessage: String
            ) : SubeDigitalData.KnownState.CardDataAvailable(cardNumber, balance, statusMessage)

            /**
             * Disabled without travel constraints. getDraviTraHexaData returns null for it.
             */
            class Disabled(
                cardNumber: String,
                balance: Int,
                statusMessage: String
            ) : SubeDigitalData.KnownState.CardDataAvailable(cardNumber, balance, statusMessage)
        }
    }
}
