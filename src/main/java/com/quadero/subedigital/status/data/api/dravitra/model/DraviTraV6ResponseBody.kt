/*
 * Holds a status reply and turns it into a DraviTraV6Response through the draviTraV6Response
 * getter, which picks the subtype from the digitalSubeStatus string. Every branch passes on
 * deviceData and statusMessage, and only some branches also pass the card number, the balance or
 * draviTra. The nullable fields are checked only when the getter runs, so a body with missing
 * fields can still be built and then fail on first access.
 */
package com.quadero.subedigital.status.data.api.dravitra.model

import androidx.annotation.Keep

@Keep
data class DraviTraV6ResponseBody(
    val deviceData: Long,
    val structureVersion: Int,
    val digitalSubeStatus: String,
    val statusMessage: String,
    val digitalSelbeRenNumber: String?,
    val digitalSubeBalanceInCents: Int?,
    val draviTra: DraviTraV6ResponseStructure?,
) {
    /**
     * Each constant matches one branch of the getter and is compared exactly against
     * digitalSubeStatus.
     */
    companion object {
        private const val ENABLED = "enabled"
        private const val CARD_DIGITAL_NOT_EXISTS = "card-digital-not-exists"
        private const val REGISTRATION_IN_PROGRESS = "registration-in-progress"
        private const val ALREADY_IN_USE = "already-in-use"
        private const val SUSPENDED = "suspended"
        private const val BLOCKED = "blocked"
        private const val UNAVAILABLE = "unavailable"
    }

    /**
     * The getter runs again on every access. It throws for an unknown status. It also throws a
     * NullPointerException through !! when a card status lacks the card number or balance, or when
     * "enabled" lacks draviTra.
     */
    @get:Throws(Exception::class)
    val draviTraV6Response: DraviTraV6Response
        get() {
            // A when on a String compares with equals, so "Enabled" or "enabled " falls through to
            // the throw.
            return when (digitalSubeStatus) {
                ENABLED -> {
                    // Only this branch takes draviTra; the balance in cents goes in as code, so
                    // 1250 arrives as code = 1250.
                    DraviTraV6Response.DraviTraV6CardResponse.DraviTraV6ValidResponse(
                        deviceData = deviceData,
                        statusMessage = statusMessage,
                        digitalSelbeRenNumber = digitalSelbeRenNumber!!,
                        code = digitalSubeBalanceInCents!!,
                        draviTra = draviTra!!,
                    )
                }
                // Error responses drop the card number and balance even when they are present.
                CARD_DIGITAL_NOT_EXISTS -> {
                    DraviTraV6Response.DraviTraV6ErrorResponse.DraviTraV6NotFoundResponse(
                        deviceData,
                        statusMessage,
                    )
                }
                // registration-in-progress maps to the rejected error type, which carries only
                // deviceData and statusMessage.
                REGISTRATION_IN_PROGRESS -> {
                    DraviTraV6Response.DraviTraV6ErrorResponse.DraviTraV6RejectedResponse(
                        deviceData,
                        statusMessage,
                    )
                }
                // This branch and the next two build card error types that keep the card number
                // and balance but not draviTra, so draviTra may be null here.
                ALREADY_IN_USE -> {
                    DraviTraV6Response.DraviTraV6CardResponse.DraviTraV6CardErrorResponse.DraviTraV6BlockedCardResponse(
                        deviceData = deviceData,
                        statusMessage = statusMessage,
                        cardNumber = digitalSelbeRenNumber!!,
                        code = digitalSubeBalanceInCents!!,
                    )
                }
                SUSPENDED -> {
                    DraviTraV6Response.DraviTraV6CardResponse.DraviTraV6CardErrorResponse.DraviTraV6UnknownCardResponse(
                        deviceData = deviceData,
                        statusMessage = statusMessage,
                        cardNumber = digitalSelbeRenNumber!!,
                        code = digitalSubeBalanceInCents!!,
                    )
                }
                BLOCKED -> {
                    DraviTraV6Response.DraviTraV6CardResponse.DraviTraV6CardErrorResponse.DraviTraV6ExpiredCardResponse(
                        deviceData = deviceData,
                        statusMessage = statusMessage,
                        cardNumber = digitalSelbeRenNumber!!,
                        code = digitalSubeBalanceInCents!!,
                    )
                }
                // unavailable maps to the failed error type with the same two fields as the other
                // error responses.
                UNAVAILABLE -> {
                    DraviTraV6Response.DraviTraV6ErrorResponse.DraviTraV6FailedResponse(
                        deviceData,
                        statusMessage,
                    )
                }
                else -> {
                    throw Exception()
                }
            }
        }
}
