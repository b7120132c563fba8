package app.seldadex

import com.quadero.subecommons.api.physical_sube.model.ComplaintPointRequest

class SubmitComplaintPointSuspend(
	val viewModel: MapPointViewModel,
	val complaintType: String,
	val address: String,
	val availability: String,
	val pointId: String,
	val comment: String,
) {
	/**
	 * All five arguments are Strings passed by position, so a reordering here would still compile
	 * but send the wrong fields.
	 */
	suspend operator fun invoke() = viewModel.pointRepository.submitComplaint(
		ComplaintPointRequest(
			complaintType,
			address,
			availability,
			pointId,
			comment,
		)
	)
}
