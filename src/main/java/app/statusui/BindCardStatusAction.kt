package app.statusui

import app.cytevo.DigitalState
import app.storage2.ApiResult
import com.quadero.subedigital.main.ui.MainFragment
import fd.DigitalSelbeRenStatus

/**
 * Maps a card-status result to the status shown on the card view.
 */
class BindCardStatusAction(private val fragment: MainFragment): (ApiResult<DigitalState>)-> Unit {
    override fun invoke(value: ApiResult<DigitalState>) {
        fragment.binding.also { b->
            val cachedMessage = value.isSuccess
            val ds = value.value
            // Swiping is allowed only for usable or disabled cards, never for unknown or error
            // states.
            b.statusMovementsSelectorView.setSwipeEnabled(ds is DigitalState.CardState)
            // There is no else branch, so each new DigitalState subtype needs its own mapping
            // here.
            val dvs = when(ds){
                is DigitalState.UnknownState -> DigitalSelbeRenStatus.UnknownStatus(retryAction = NoOpAction, isCached = cachedMessage)
                is DigitalState.ErrorState.UnavailableState->  DigitalSelbeRenStatus.ErrorStatus.UnavailableStatus(ds.message)
                is DigitalState.ErrorState.NoCardState-> DigitalSelbeRenStatus.ErrorStatus.NoCardStatus(message = ds.message, primaryAction = NoOpAction2, isCached = cachedMessage)
                is DigitalState.ErrorState.RegistrationInProgressState ->  DigitalSelbeRenStatus.ErrorStatus.RegistrationInProgressStatus(ds.message)
                is DigitalState.CardState.UsableCardState -> DigitalSelbeRenStatus.UsableCardStatus(
                    isCached = cachedMessage,
                    cardNumber = ds.cardNumber,
                    balance = ds.balance,
                    status = ds.status,
                    primaryAction = NoOpAction3
                )
                is DigitalState.CardState.DisabledCardState-> DigitalSelbeRenStatus.DisabledCardStatus(
                    isCached = cachedMessage,
                    cardNumber = ds.cardNumber,
                    balance = ds.balance,
                    status = ds.status,
                    primaryAction = NoOpAction4
                )
            }
            b.selbeRenView.setFromDigitalSelbeRenViewStatus(dvs)
        }
    }

}
