package app.seldadex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.livedata.SingleEventLiveData
import app.livedata.SuccessResult
import app.resource.NssaResource
import app.resource.ResourceStatus
import appupdate.BaseAuthViewModel
import complaint.points.ComplaintPointsRepository
import com.quadero.maps.api.model.MapPointResponse
import com.quadero.subecommons.api.physical_sube.model.SbCreaGestRespRegMsgDataRecordTypeShap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import points.PointsModule as PointDaoHolder
import map.point.Point
import map.point.PointGroupType

class MapPointViewModel(
	val pointRepository: ComplaintPointsRepository,
) : BaseAuthViewModel() {

	/**
	 * Points and complaints go through single-event holders, while groupsLiveData keeps the latest
	 * list for new observers.
	 */
	val pointsState: SingleEventLiveData<NssaResource<MapPointResponse, String?>> = SingleEventLiveData()
	val groupsLiveData: MutableLiveData<MutableList<Point>> = MutableLiveData()
	val complaintState: SingleEventLiveData<NssaResource<SbCreaGestRespRegMsgDataRecordTypeShap, String?>> = SingleEventLiveData()
	private var pointsJob: Job? = null

	/**
	 * Bounds come as the callers name them: the north-east latitude, the south-west latitude, the
	 * north-east longitude and the south-west longitude, in the order the point DAO takes them.
	 */
	fun loadPoints(leftTop: Double, leftBottom: Double, rightTop: Double, rightBottom: Double,
		pointGroupType: PointGroupType,) {
		callRepositoryMethod2(
			repositoryMethod = {
				SuccessResult(
					value = PointDaoHolder.pointDao.observeInBounds(
						leftTop, leftBottom, rightTop, rightBottom,
						// Point type codes included in each group
						when (pointGroupType.ordinal) {
							// Groups are matched by ordinal, so reordering PointGroupType changes
							// their codes; group 0 is the union of groups 1 to 4.
							0 -> listOf(1, 2, 4, 6, 7, 9)
							1 -> listOf(1, 7, 9)
							2 -> listOf(2, 7)
							3 -> listOf(4)
							4 -> listOf(6, 7)
							else -> throw NoWhenBranchMatchedException()
						}
					),
					error = null
				)
			},
			onResult = { flow ->
				pointsJob?.cancel()
				pointsJob = viewModelScope.launch {
					// Collection runs in viewModelScope and is cancelled when the ViewModel is
					// cleared; each list goes to groupsLiveData.
					flow.collect(PointGroupCollector(this@MapPointViewModel))
				}
			},
		)
	}

	/**
	 * Reports the point (POST v1/points/complaint): the amount paid, the date and time, the reason's
	 * words and code, and the point; complaintState tells the answer, with its ticket number.
	 */
	fun makeComplaint(amountPaid: String, dateTime: String, motiveComment: String, motiveCode: String, pointId: String) {
		complaintState.value = NssaResource(ResourceStatus.LOADING, null, null)
		callRepositoryMethod2(
			call = SubmitComplaintPointSuspend(this, amountPaid, dateTime, motiveComment, motiveCode, pointId),
			onSuccess = ComplaintSuccessLambda(this),
			onError = ComplaintErrorLambda(this),
		)
	}
}
