/*
 * Posts the received Boolean to the ViewModel's booleanResult as a SUCCESS resource with no
 * message.
 */
package app.selberen.viewmodel

import app.resource.NssaResource
import app.resource.ResourceStatus

class BooleanSuccessHandler(
    private val viewModel: SelbeRenViewModel
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        viewModel.booleanResult.value = NssaResource(ResourceStatus.SUCCESS, it, null)
    }
}
