/*
 * Renders a card-status result on the main fragment. It reads the result's loading flag and state,
 * enables or blocks swiping of the movements selector, maps the state to the matching status model
 * and hands that model to the status view. Every click listener it supplies is one of the
 * NoOpAction objects, which do nothing.
 */
package app.statusui

import app.cytevo.DigitalState
import app.storage2.ValueResult as ApiResult
import com.quadero.subedigital.main.ui.MainFragment
import cardstatus.SubeCardStatus.DigitalSelbeRenStatus

class BindCardStatusAction(private val fragment: MainFragment): (ApiResult<DigitalState>)-> Unit {
    override fun invoke(value: ApiResult<DigitalState>) {
        fragment.binding.also { b->
            val isLoading = value.isLoading
            val ds = value.value
            // Swiping is allowed for both usable and disabled cards, and blocked for the unknown
            // state and every error state.
            b.statusMovementsSelectorView.setSwipeEnabled(ds is DigitalState.CardState)
            // Because this when is used as an expression, it must cover every DigitalState case.
            // The loading flag reaches only the unknown, no-card, usable and disabled models; the
            // unavailable and registration-in-progress models carry just their message.
            val dvs = when(ds){
                is DigitalState.UnknownState -> DigitalSelbeRenStatus.Unknown(onClickListener = NoOpAction, isLoading = isLoading)
                is DigitalState.ErrorState.UnavailableState->  DigitalSelbeRenStatus.WithoutCard.Unavailable(ds.message)
                is DigitalState.ErrorState.NoCardState-> DigitalSelbeRenStatus.WithoutCard.NoCard(message = ds.message, onClickListener = NoOpAction2, isLoading = isLoading)
                is DigitalState.ErrorState.RegistrationInProgressState ->  DigitalSelbeRenStatus.WithoutCard.RegistrationInProgress(ds.message)
                is DigitalState.CardState.UsableCardState -> DigitalSelbeRenStatus.WithCard(
                    isLoading = isLoading,
                    cardNumber = ds.cardNumber,
                    balance = ds.balance,
                    benefitStatus = ds.status,
                    onClick = NoOpAction3
                )
                is DigitalState.CardState.DisabledCardState-> DigitalSelbeRenStatus.Disabled(
                    isLoading = isLoading,
                    cardNumber = ds.cardNumber,
                    balance = ds.balance,
                    benefitStatus = ds.status,
                    onClick = NoOpAction4
                )
            }
            b.selbeRenView.setFromDigitalSelbeRenViewStatus(dvs)
        }
    }

}
