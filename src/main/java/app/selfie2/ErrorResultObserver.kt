/*
 * Called with an ErrorInfo from the selfie check, it writes an ERROR resource with mapped error
 * data straight to combinedResult, without waiting for the upload.
 */
package app.selfie2

import app.livedata.ErrorInfo
import app.resource.NssaResource
import app.resource.ResourceStatus
import app.viewmodel.ErrorStateMapper

class ErrorResultObserver(
    val viewModel: SelfieViewModel
): (ErrorInfo) -> Unit {
    override fun invoke(errorInfo: ErrorInfo) {
        viewModel.combinedResult.value = NssaResource(
            status = ResourceStatus.ERROR,
            data = null,
            errorData = ErrorStateMapper.toErrorState(errorInfo)
        )
    }
}
