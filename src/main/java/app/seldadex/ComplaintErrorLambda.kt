/*
 * Error callback for a complaint submission that sets complaintState to an ERROR resource and
 * discards the error details.
 */
package app.seldadex

import app.livedata.ErrorInfo
import app.resource.NssaResource
import app.resource.ResourceStatus

class ComplaintErrorLambda(
	val viewModel: MapPointViewModel,
) : (ErrorInfo) -> Unit {
	override fun invoke(errorInfo: ErrorInfo) {
		viewModel.complaintState.value = NssaResource(ResourceStatus.ERROR, null, null)
	}
}
