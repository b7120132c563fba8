/*
 * Error callback for point loading that sets pointsState to ERROR, with the error's string form as
 * the message.
 */
package app.seldadex

import app.livedata.ErrorInfo
import app.resource.NssaResource
import app.resource.ResourceStatus

class MapPointErrorLambda(
	val viewModel: MapPointViewModel,
) : (ErrorInfo) -> Unit {
	override fun invoke(errorInfo: ErrorInfo) {
		viewModel.pointsState.value = NssaResource(ResourceStatus.ERROR, null, errorInfo.toString())
	}
}
