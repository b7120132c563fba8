/*
 * Refreshes card data, maps a known state to a notification title, and posts that title when it
 * has changed. For cards with travel constraints, it also hands the balance to TripNotifier.
 * Unknown states do nothing. State lives on the service: titleResId remembers the last title
 * shown, and startCount records which channel id last claimed the notification slot.
 */
package app.status

import app.travel.NotificationChannelSpec
import app.travel.ThemeState
import app.travel.TripNotifier
import com.quadero.subedigital.R
import com.quadero.subedigital.common.data.model.SubeDigitalData
import com.quadero.subedigital.status.data.service.SubeDigitalService

/**
 * Executes Status updates.
 */
class StatusUpdateLambda(private val service: SubeDigitalService) {

    suspend operator fun invoke() {
        val data = service.subeDigitalDataRepository.refreshCardData().value

        if (data is SubeDigitalData.KnownState) {
            // Branches are tried in order, so a missing access token wins over any card state. A
            // known state that matches no branch throws NoWhenBranchMatchedException.
            val titleResId = when {
                service.userInfo.getAccessToken().isEmpty() -> R.string.not_logged_in
                data is SubeDigitalData.KnownState.CardDataNotAvailable.Unavailable ||
                data is SubeDigitalData.KnownState.CardDataNotAvailable.WithoutCard -> R.string.sd_not_available
                data is SubeDigitalData.KnownState.CardDataNotAvailable.RegistrationInProgress -> R.string.registration_in_progress
                data is SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.Usable.Enabled -> R.string.card_with_balance
                data is SubeDigitalData.KnownState.CardDataAvailable.Disabled ||
                data is SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.Disabled -> R.string.card_disabled
                data is SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.Expired -> R.string.expired
                data is SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.NoCredit -> R.string.no_credit
                data is SubeDigitalData.KnownState.CardDataAvailable.AlreadyInUse -> R.string.multiple_devices
                data is SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.Usable.ThresholdReached -> R.string.threshold_reached
                else -> throw NoWhenBranchMatchedException()
            }

            val channelId = NotificationChannelSpec.forReminderType(ThemeState.GENERAL_STATUS).notificationId
            // Only notify on a new title, and only when no other notification took the slot
            if (service.titleResId != titleResId) {
                val count = service.startCount
                // A startCount of 0 means nothing has claimed the slot yet. After a post,
                // startCount is set to this channel id, so later title changes still pass.
                if (count == channelId || count == 0) {
                    service.showNotification(titleResId)
                    service.startCount = channelId
                    // The title is stored only after a post, so a title blocked by another slot
                    // owner is tried again on the next call.
                    service.titleResId = titleResId
                }
            }

            if (data is SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints) {
                val balance = data.balance
                val userInfo = service.subeDigitalUserInfo
                // The stored balance is passed only when the boolean preference keyed by this
                // string resource is true; otherwise TripNotifier gets null.
                val storedBalance = if (userInfo.preferences.getBoolean(
                        userInfo.context.getString(2131951687), false)) {
                    service.subeDigitalUserInfo.getStoredBalance()
                } else null
                TripNotifier.notifyReminderIfNeeded(
                    balance,
                    storedBalance,
                    service
                )
            }
        }
    }
}
