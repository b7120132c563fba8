/*
 * Turns an error report into an error state and posts it to the view model's result as an ERROR
 * resource with no data.
 */
package app.dni.navigation

import app.livedata.ErrorInfo
import app.resource.NssaResource
import app.resource.ResourceStatus
import app.viewmodel.toErrorState

internal class OnValidationError(
    private val viewModel: DniValidationViewModel
) : (ErrorInfo) -> Unit {
    override fun invoke(errorInfo: ErrorInfo) {
        val errorState = toErrorState(errorInfo)
        viewModel.result.value = NssaResource(ResourceStatus.ERROR, null, errorState)
    }
}
