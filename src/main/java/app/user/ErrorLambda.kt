/*
 * Callback that converts an ErrorInfo via toErrorState into an ERROR resource and posts it on the
 * view model's resultLiveData.
 */
package app.user

import app.livedata.ErrorInfo
import app.resource.NssaResource
import app.resource.ResourceStatus
import app.viewmodel.toErrorState

class ErrorLambda(private val viewModel: UserViewModel,
) : (ErrorInfo) -> Unit {

    override fun invoke(it: ErrorInfo) {
        viewModel.resultLiveData.value = NssaResource(ResourceStatus.ERROR, errorData = toErrorState(it))
    }
}
