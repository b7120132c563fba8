/*
 * Error callback that converts an ErrorInfo into an ErrorState with toErrorState and posts it to
 * the view model's state as an ERROR resource with no data.
 */
package login.group

import app.livedata.ErrorInfo
import app.resource.NssaResource
import app.resource.ResourceStatus
import app.viewmodel.toErrorState

class ErrorStateLambda(
    private val viewModel: GroupLoginViewModel
) : (ErrorInfo) -> Unit {
    override fun invoke(it: ErrorInfo) {
        val errorState = toErrorState(it)
        viewModel.state.setValue(
            NssaResource(
                status = ResourceStatus.ERROR,
                null,
                errorData = errorState
            )
        )
    }
}
