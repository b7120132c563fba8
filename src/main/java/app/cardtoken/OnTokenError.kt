/*
 * Error callback for token creation: maps the failure info to an error state and publishes an
 * ERROR resource without data on the view model's token result.
 */
package app.cardtoken

import app.livedata.ErrorInfo
import app.resource.NssaResource
import app.resource.ResourceStatus
import app.viewmodel.ErrorStateMapper

class OnTokenError(private val viewModel: CreateTokenViewModel): (ErrorInfo)->Unit {
    override fun invoke(value: ErrorInfo) {
        val errorState = ErrorStateMapper.toErrorState(value)
        // Assigning value is a LiveData setValue, so this must run on the main thread.
        viewModel.tokenResult.value = NssaResource(
            status = ResourceStatus.ERROR,
            data = null,
            errorData = errorState
        )
    }
}
