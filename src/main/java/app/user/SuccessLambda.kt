/*
 * Callback that ignores its Unit argument and posts a SUCCESS resource to the view model's
 * resultLiveData.
 */
package app.user

import app.resource.NssaResource
import app.resource.ResourceStatus

class SuccessLambda(private val viewModel: UserViewModel) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        viewModel.resultLiveData.value = NssaResource(ResourceStatus.SUCCESS)
    }
}
