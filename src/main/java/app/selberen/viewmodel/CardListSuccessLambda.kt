/*
 * Writes a SUCCESS resource holding the loaded payment card list into the owning view model's
 * paymentCardsSnapshot.
 */
package app.selberen.viewmodel

import app.resource.NssaResource
import app.resource.ResourceStatus

class CardListSuccessLambda(private val owner: SelbeRenViewModel) : Function1<MutableList<SubePaymentCard>, Unit> {
    override fun invoke(cards: MutableList<SubePaymentCard>) {
        owner.paymentCardsSnapshot.value = NssaResource(ResourceStatus.SUCCESS, cards, null)
    }
}
