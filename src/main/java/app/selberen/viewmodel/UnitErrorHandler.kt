/*
 * Reports any failure of a card operation as an ERROR resource on cardOperationState and ignores
 * the error details.
 */
package app.selberen.viewmodel

import app.livedata.ErrorInfo
import app.resource.NssaResource
import app.resource.ResourceStatus

class UnitErrorHandler(
    private val viewModel: SelbeRenViewModel
) : (ErrorInfo) -> Unit {
    override fun invoke(it: ErrorInfo) {
        viewModel.cardOperationState.value = NssaResource(ResourceStatus.ERROR, null, null)
    }
}
