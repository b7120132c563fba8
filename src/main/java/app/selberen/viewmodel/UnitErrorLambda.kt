/*
 * Marks the view model's cardOperationState as ERROR with no data, dropping the ErrorInfo it
 * receives.
 */
package app.selberen.viewmodel

import app.livedata.ErrorInfo
import app.resource.NssaResource
import app.resource.ResourceStatus

class UnitErrorLambda(private val owner: SelbeRenViewModel) : Function1<ErrorInfo, Unit> {
    override fun invoke(error: ErrorInfo) {
        owner.cardOperationState.value = NssaResource(ResourceStatus.ERROR, null, null)
    }
}
