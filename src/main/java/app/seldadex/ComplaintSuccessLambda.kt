/*
 * Success callback for a complaint submission that publishes the server's response record into
 * complaintState as SUCCESS, with no message.
 */
package app.seldadex

import app.resource.NssaResource
import app.resource.ResourceStatus
import com.quadero.subecommons.api.physical_sube.model.SbCreaGestRespRegMsgDataRecordTypeShap

class ComplaintSuccessLambda(
	val viewModel: MapPointViewModel,
) : (SbCreaGestRespRegMsgDataRecordTypeShap) -> Unit {
	override fun invoke(data: SbCreaGestRespRegMsgDataRecordTypeShap) {
		viewModel.complaintState.value = NssaResource(ResourceStatus.SUCCESS, data, null)
	}
}
