/*
 * Marks a card operation as succeeded on cardOperationState. The Unit result carries nothing, so
 * the data stays null.
 */
package app.selberen.viewmodel

import app.resource.NssaResource
import app.resource.ResourceStatus

class UnitSuccessHandler(
    private val viewModel: SelbeRenViewModel
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        viewModel.cardOperationState.value = NssaResource(ResourceStatus.SUCCESS, null, null)
    }
}
