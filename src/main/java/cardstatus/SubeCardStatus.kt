package cardstatus

import com.quadero.subecommons.data.BenefitStatus

/**
 * What one card tile of the home's card list shows, built by SubeCardsAccessorView from the
 * physical and the digital card status. isLoading is the flag of the status it comes from: true
 * while that status is being fetched again, so the tile shows itself loading.
 */
sealed class SubeCardStatus {

    sealed class PhysicalSelbeRenStatus : SubeCardStatus() {
        data class Unknown(var isLoading: Boolean = false) : PhysicalSelbeRenStatus()

        /** The account is being updated (the server's push is pending). */
        object UpdatingAccount : PhysicalSelbeRenStatus()

        data class NoCard(
            val onClickListener: () -> Unit,
            val isLoading: Boolean,
        ) : PhysicalSelbeRenStatus()

        /** balance is in cents; onClick gets the card number. */
        data class WithCard(
            val isLoading: Boolean,
            val cardNumber: String,
            val balance: Int?,
            val benefitStatus: BenefitStatus,
            val onClick: (String) -> Unit,
        ) : PhysicalSelbeRenStatus()
    }

    sealed class DigitalSelbeRenStatus : SubeCardStatus() {
        data class Unknown(
            val onClickListener: () -> Unit,
            val isLoading: Boolean,
        ) : DigitalSelbeRenStatus()

        /** No usable digital card; message is the server's status text. */
        sealed class WithoutCard(val message: String) : DigitalSelbeRenStatus() {
            class Unavailable(message: String) : WithoutCard(message)

            class NoCard(
                message: String,
                val onClickListener: () -> Unit,
                val isLoading: Boolean,
            ) : WithoutCard(message)

            class RegistrationInProgress(message: String) : WithoutCard(message)
        }

        data class WithCard(
            val isLoading: Boolean,
            val cardNumber: String,
            val balance: Int,
            val benefitStatus: BenefitStatus,
            val onClick: () -> Unit,
        ) : DigitalSelbeRenStatus()

        /** A disabled card, or one in use on another device; onClick is the action for it. */
        data class Disabled(
            val isLoading: Boolean,
            val cardNumber: String,
            val balance: Int,
            val benefitStatus: BenefitStatus,
            val onClick: () -> Unit,
        ) : DigitalSelbeRenStatus()
    }
}
