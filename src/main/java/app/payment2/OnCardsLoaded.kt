/*
 * Success callback for card loading: it publishes the received cards to cardsState as a SUCCESS
 * resource with no error.
 */
package app.payment2

import app.resource.NssaResource
import app.resource.ResourceStatus
import com.quadero.subecharge.api.mobile_exchange.model.PaymentCard

class OnCardsLoaded(
    private val cardsViewModel: PaymentCardsViewModel
) : (List<PaymentCard>) -> Unit {

    override fun invoke(cards: List<PaymentCard>) {
        cardsViewModel.cardsState.value = NssaResource(ResourceStatus.SUCCESS, cards, null)
    }
}
