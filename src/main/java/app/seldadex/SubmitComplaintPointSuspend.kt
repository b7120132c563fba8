/*
 * Suspend function object that puts five strings into a ComplaintPointRequest, in constructor
 * order, submits it through the view model's point repository and returns the repository result.
 */
package app.seldadex

import app.livedata.RepositoryResult
import com.quadero.subecommons.api.physical_sube.model.ComplaintPointRequest
import com.quadero.subecommons.api.physical_sube.model.SbCreaGestRespRegMsgDataRecordTypeShap

class SubmitComplaintPointSuspend(
	val viewModel: MapPointViewModel,
	val complaintType: String,
	val address: String,
	val availability: String,
	val pointId: String,
	val comment: String,
) : suspend () -> RepositoryResult<SbCreaGestRespRegMsgDataRecordTypeShap> {
	override suspend operator fun invoke() = viewModel.pointRepository.submitComplaint(
		ComplaintPointRequest(
			complaintType,
			address,
			availability,
			pointId,
			comment,
		)
	)
}
