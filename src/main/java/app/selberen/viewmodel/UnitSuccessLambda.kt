/*
 * Marks the view model's cardOperationState as SUCCESS; the Unit result carries nothing, so data
 * stays null.
 */
package app.selberen.viewmodel

import app.resource.NssaResource
import app.resource.ResourceStatus

class UnitSuccessLambda(private val owner: SelbeRenViewModel) : Function1<Unit, Unit> {
    override fun invoke(result: Unit) {
        owner.cardOperationState.value = NssaResource(ResourceStatus.SUCCESS, null, null)
    }
}
