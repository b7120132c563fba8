/*
 * Sets the view model's paymentCardsSnapshot to an ERROR resource with no data, ignoring the
 * ErrorInfo passed in.
 */
package app.selberen.viewmodel

import app.livedata.ErrorInfo
import app.resource.NssaResource
import app.resource.ResourceStatus

class CardLoadErrorLambda(private val owner: SelbeRenViewModel) : Function1<ErrorInfo, Unit> {
    override fun invoke(error: ErrorInfo) {
        owner.paymentCardsSnapshot.value = NssaResource(ResourceStatus.ERROR, null, null)
    }
}
