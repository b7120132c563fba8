/*
 * Defines the screen-level states of the digital card and a factory that maps each SubeDigitalData
 * case onto one of them. Missing-card cases become ErrorState subclasses carrying the status
 * message. Card cases become CardState subclasses carrying the number and balance.
 */
package app.cytevo

import com.quadero.subecommons.data.BenefitStatus
import com.quadero.subedigital.common.data.model.SubeDigitalData

sealed class DigitalState {

    object UnknownState : DigitalState()

    /**
     * message holds the source's statusMessage unchanged.
     */
    sealed class ErrorState(val message: String) : DigitalState() {
        class UnavailableState(message: String) : ErrorState(message)
        class NoCardState(message: String) : ErrorState(message)
        class RegistrationInProgressState(message: String) : ErrorState(message)
    }

    /**
     * status is the only mutable field. The factory always sets it to BenefitStatus(false, false),
     * so any other value must be assigned afterwards.
     */
    sealed class CardState(
        val cardNumber: String,
        val balance: Int,
        var status: BenefitStatus
    ) : DigitalState() {
        /**
         * Open so that InUseCardState extends it; an is DisabledCardState check also matches
         * InUseCardState.
         */
        open class DisabledCardState(
            cardNumber: String,
            balance: Int,
            status: BenefitStatus
        ) : CardState(cardNumber, balance, status) {
            class InUseCardState(cardNumber: String, balance: Int, status: BenefitStatus) : DisabledCardState(cardNumber, balance, status)
        }
        class UsableCardState(cardNumber: String, balance: Int, status: BenefitStatus) : CardState(cardNumber, balance, status)
    }

    companion object Factory {
        /**
         * Expired, NoCredit and ThresholdReached all map to UsableCardState, the same as Enabled.
         * The nested when has no else branch, so it compiles only while every CardDataAvailable
         * subtype is listed, and a new subtype needs a branch here.
         */
        fun fromSubeData(subeData: SubeDigitalData) = when (subeData) {
            is SubeDigitalData.Unknown -> UnknownState
            is SubeDigitalData.KnownState.CardDataNotAvailable.Unavailable -> ErrorState.UnavailableState(subeData.statusMessage)
            is SubeDigitalData.KnownState.CardDataNotAvailable.WithoutCard -> ErrorState.NoCardState(subeData.statusMessage)
            is SubeDigitalData.KnownState.CardDataNotAvailable.RegistrationInProgress -> ErrorState.RegistrationInProgressState(subeData.statusMessage)
            is SubeDigitalData.KnownState.CardDataAvailable -> when (subeData) {
                is SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.Usable.Enabled,
                is SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.Usable.ThresholdReached,
                is SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.Expired,
                is SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.NoCredit -> CardState.UsableCardState(subeData.cardNumber, subeData.balance, BenefitStatus(false, false))
                is SubeDigitalData.KnownState.CardDataAvailable.Disabled,
                is SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.Disabled -> CardState.DisabledCardState(subeData.cardNumber, subeData.balance, BenefitStatus(false, false))
                is SubeDigitalData.KnownState.CardDataAvailable.AlreadyInUse -> CardState.DisabledCardState.InUseCardState(subeData.cardNumber, subeData.balance, BenefitStatus(false, false))
            }
        }
    }

}
