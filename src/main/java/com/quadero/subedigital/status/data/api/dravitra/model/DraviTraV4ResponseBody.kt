/*
 * Turns a V4 status response into a DraviTraV4Response subtype by matching digitalSubeStatus
 * against seven exact strings. Card statuses copy deviceData, statusMessage, the card number and
 * the balance, while message-only statuses keep just statusMessage. Nullable fields are unwrapped
 * with !!, so a card status missing any of them throws NullPointerException rather than building a
 * partial object.
 */
package com.quadero.subedigital.status.data.api.dravitra.model

import androidx.annotation.Keep

@Keep
internal data class DraviTraV4ResponseBody(
    val deviceData: Long,
    val structureVersion: Int,
    val digitalSubeStatus: String,
    val statusMessage: String,
    val digitalSelbeRenNumber: String?,
    val digitalSubeBalanceInCents: Int?,
    val draviTra: DravitraResponseStructure?,
) {
    /**
     * Wire values for digitalSubeStatus; when compares with String equality, so a differently
     * cased value such as "Enabled" reaches the else branch.
     */
    companion object {
        private const val SUSPENDED = "suspended"
        private const val ENABLED = "enabled"
        private const val REGISTRATION_IN_PROGRESS = "registration-in-progress"
        private const val UNAVAILABLE = "unavailable"
        private const val CARD_DIGITAL_NOT_EXISTS = "card-digital-not-exists"
        private const val ALREADY_IN_USE = "already-in-use"
        private const val BLOCKED = "blocked"
    }

    //convierte el estado recibido en su respuesta; un estado desconocido lanza Exception
    fun getDraviTraV4Response(): DraviTraV4Response {
        return when (digitalSubeStatus) {
            // Suspended, already-in-use and blocked build the restricted shape: draviTra is
            // ignored, but card number and balance must both be non-null.
            SUSPENDED -> {
                DraviTraV4Response.CardDraviTraV4Response.CardRestrictedStatus.SuspendedStatus(
                    deviceData = deviceData,
                    statusMessage = statusMessage,
                    digitalSelbeRenNumber = digitalSelbeRenNumber!!,
                    digitalSubeBalanceInCents = digitalSubeBalanceInCents!!
                )
            }

            // enabled also needs draviTra, so all three nullable fields must be non-null here.
            ENABLED -> {
                // Example: "enabled" with card number and balance set but draviTra null still
                // throws NullPointerException at the third !!.
                DraviTraV4Response.CardDraviTraV4Response.EnabledStatus(
                    deviceData = deviceData,
                    statusMessage = statusMessage,
                    digitalSelbeRenNumber = digitalSelbeRenNumber!!,
                    digitalSubeBalanceInCents = digitalSubeBalanceInCents!!,
                    draviTra = draviTra!!
                )
            }

            // message-only statuses read just statusMessage, so card, balance and draviTra may be
            // null.
            REGISTRATION_IN_PROGRESS -> {
                DraviTraV4Response.MessageOnlyStatus.RegistrationInProgressStatus(
                    statusMessage = statusMessage
                )
            }

            UNAVAILABLE -> {
                DraviTraV4Response.MessageOnlyStatus.UnavailableStatus(
                    statusMessage = statusMessage
                )
            }

            CARD_DIGITAL_NOT_EXISTS -> {
                DraviTraV4Response.MessageOnlyStatus.CardNotExistsStatus(
                    statusMessage = statusMessage
                )
            }

            // Same fields as suspended; only the subtype distinguishes this restriction for
            // callers.
            ALREADY_IN_USE -> {
                DraviTraV4Response.CardDraviTraV4Response.CardRestrictedStatus.AlreadyInUseStatus(
                    deviceData = deviceData,
                    statusMessage = statusMessage,
                    digitalSelbeRenNumber = digitalSelbeRenNumber!!,
                    digitalSubeBalanceInCents = digitalSubeBalanceInCents!!
                )
            }

            // Blocked, like suspended, keeps deviceData even though message-only statuses drop it.
            BLOCKED -> {
                DraviTraV4Response.CardDraviTraV4Response.CardRestrictedStatus.BlockedStatus(
                    deviceData = deviceData,
                    statusMessage = statusMessage,
                    digitalSelbeRenNumber = digitalSelbeRenNumber!!,
                    digitalSubeBalanceInCents = digitalSubeBalanceInCents!!
                )
            }
            else -> {
                // Reached for any status outside the seven constants; the Exception carries no
                // message, so the unmatched value is not recorded in it.
                throw Exception()
            }
        }
    }
}
