/*
 * Error callback for card loading: it publishes an ERROR resource to cardsState, with no data and
 * the mapped error state.
 */
package app.payment2

import app.livedata.ErrorInfo
import app.resource.NssaResource
import app.resource.ResourceStatus
import app.viewmodel.ErrorStateMapper

class OnCardsError(
    private val cardsViewModel: PaymentCardsViewModel
) : (ErrorInfo) -> Unit {

    override fun invoke(errorInfo: ErrorInfo) {
        cardsViewModel.cardsState.value =
            NssaResource(ResourceStatus.ERROR, null, ErrorStateMapper.toErrorState(errorInfo))
    }
}
