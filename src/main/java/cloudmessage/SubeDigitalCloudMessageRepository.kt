package cloudmessage

import cloudnotification.SelbeRenDigitalByCloudNotification
import com.telvania.nssacommons.notifications.NssaCloudMessage
import draviTra.DraviTraRepository

/**
 * Handles the cloud messages meant for the digital card (MainViewModel passes it those with
 * identifyFeature "action_block_TT").
 */
class SubeDigitalCloudMessageRepository(
    private val cloudSelbeRenNotification: SelbeRenDigitalByCloudNotification,
    private val subeDigitalRepository: DraviTraRepository
) {
    /**
     * The card state is written to storage, so the work runs on the repository's IO context.
     */
    suspend fun process(message: NssaCloudMessage) {
        subeDigitalRepository.runInIoContext {
            cloudSelbeRenNotification(message)
        }
    }
}
