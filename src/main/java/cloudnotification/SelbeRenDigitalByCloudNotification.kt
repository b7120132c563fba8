package cloudnotification

import app.logging.Logger2
import com.telvania.nssacommons.notifications.NssaCloudMessage
import draviTra.CardDisableReason
import draviTra.DraviTraRepository

/**
 * Applies a cloud message that disables the digital card's trip token ("action_block_TT" or
 * "action_suspend_TT"): the card is shown blocked or suspended until the next trip-token fetch
 * says otherwise.
 */
class SelbeRenDigitalByCloudNotification(
    private val subeDigitalDataRepository: DraviTraRepository
) {
    /**
     * The message's "reason" entry names a CardDisableReason; a missing or unknown one counts as
     * SUSPENDED for "action_suspend_TT" and as BLOCKED otherwise.
     */
    suspend operator fun invoke(message: NssaCloudMessage) {
        val reasonName = message.payload?.data?.get("reason")
        val reason = CardDisableReason.entries.firstOrNull { it.name == reasonName }
            ?: if (message.payload?.identifyFeature == "action_suspend_TT") CardDisableReason.SUSPENDED else CardDisableReason.BLOCKED
        Logger2.verbose("SubeDigital deshabilitada por mensaje: $reason")
        subeDigitalDataRepository.handleBlockedOrSuspendedCard(reason)
    }
}
