package app.selberen.viewmodel

import app.resource.NssaResource
import app.resource.ResourceStatus

class HistoryListSuccessLambda(private val owner: SelbeRenViewModel) : Function1<MutableList<SelbeRen>, Unit> {
    override fun invoke(cards: MutableList<SelbeRen>) {
        // Fills the SelbeRen snapshot, not the payment card snapshot.
        owner.subeCardsSnapshot.value = NssaResource(ResourceStatus.SUCCESS, cards, null)
    }
}
