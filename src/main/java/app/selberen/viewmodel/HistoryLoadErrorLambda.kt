/*
 * Sets the view model's subeCardsSnapshot to an ERROR resource with no data; the received
 * ErrorInfo is discarded.
 */
package app.selberen.viewmodel

import app.livedata.ErrorInfo
import app.resource.NssaResource
import app.resource.ResourceStatus

class HistoryLoadErrorLambda(private val owner: SelbeRenViewModel) : Function1<ErrorInfo, Unit> {
    override fun invoke(error: ErrorInfo) {
        owner.subeCardsSnapshot.value = NssaResource(ResourceStatus.ERROR, null, null)
    }
}
