package cloudmessage

import cloudnotification.SelbeRenDigitalByCloudNotification
import com.telvania.nssacommons.notifications.NssaCloudMessage
import draviTra.DraviTraRepository

/**
 * Handles the cloud messages meant for the digital card: MainViewModel passes it those with
 * identifyFeature "action_block_TT", "action_suspend_TT" and "action_fetch_balance", and the
 * feature of a tapped notification.
 */
class SubeDigitalCloudMessageRepository(
    private val cloudSelbeRenNotification: SelbeRenDigitalByCloudNotification,
    private val subeDigitalRepository: DraviTraRepository
) {
    /**
     * The card state is written to storage, so the work runs on the repository's IO context. A
     * block or suspend message disables the card; any other feature re-reads the card's balance.
     */
    suspend fun process(message: NssaCloudMessage) {
        subeDigitalRepository.runInIoContext {
            when (message.payload?.identifyFeature) {
                "action_block_TT", "action_suspend_TT" -> cloudSelbeRenNotification(message)
                else -> subeDigitalRepository.fetchBalance()
            }
        }
    }
}
