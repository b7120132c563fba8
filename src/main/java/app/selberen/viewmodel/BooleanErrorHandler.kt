/*
 * Posts an ERROR resource with no data to the ViewModel's booleanResult and ignores the error
 * details passed in.
 */
package app.selberen.viewmodel

import app.livedata.ErrorInfo
import app.resource.NssaResource
import app.resource.ResourceStatus

class BooleanErrorHandler(
    private val viewModel: SelbeRenViewModel
) : (ErrorInfo) -> Unit {
    override fun invoke(it: ErrorInfo) {
        viewModel.booleanResult.value = NssaResource(ResourceStatus.ERROR, null, null)
    }
}
