/*
 * Turns any failure into an ERROR resource on the ViewModel's chargeResult and drops the error
 * details it receives.
 */
package app.selberen.viewmodel

import app.livedata.ErrorInfo
import app.resource.NssaResource
import app.resource.ResourceStatus

class ChargeErrorHandler(
    private val viewModel: SelbeRenViewModel
) : (ErrorInfo) -> Unit {
    override fun invoke(it: ErrorInfo) {
        viewModel.chargeResult.value = NssaResource(ResourceStatus.ERROR, null, null)
    }
}
