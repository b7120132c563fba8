/*
 * Wraps two remote calls, one submitting a complaint and one loading map points, and turns each
 * outcome into a repository result. Both follow the same shape: a non-null success payload becomes
 * SuccessResult, a null one becomes ErrorResult(EmptyError()), and an API error goes to the
 * inherited mapResponse. Loading points also writes the returned data into the local point DAO
 * before returning.
 */
package complaint.points

import points.PointsModule as PointDaoHolder
import app.livedata.ApiResult as ApiError
import app.livedata.ApiSuccess
import app.livedata.EmptyError
import app.livedata.ErrorResult
import app.livedata.RepositoryResult as Outcome
import app.livedata.SuccessResult
import app.logging.Logger2
import app.storage2.ApiResponseMapper
import com.quadero.maps.api.model.MapPointResponse
import com.quadero.subecommons.api.physical_sube.model.ComplaintPointRequest
import com.quadero.subecommons.api.physical_sube.model.SbCreaGestRespRegMsgDataRecordTypeShap
import integrationpoints.SubeApiIntegrationPointsApiDataSource as IntegrationPointsApiDataSource
import integrationpoints.PointsRequestCall
import sube.card.ComplaintPointCall
import sube.card.SubeRepository

class ComplaintPointsRepository(
    private val subeApiIntegrationPointsApiDataSource: IntegrationPointsApiDataSource,
    private val physicalSubeApiDataSource: SubeRepository
) : ApiResponseMapper() {


    suspend fun submitComplaint(
        data: ComplaintPointRequest
    ): Outcome<SbCreaGestRespRegMsgDataRecordTypeShap> {
        return when (val response = physicalSubeApiDataSource.execute(
            ComplaintPointCall(
                physicalSubeApiDataSource,
                data
            )
        )) {
            is ApiSuccess -> {
                val result = response.value
                if (result != null)
                    SuccessResult(result)
                else ErrorResult(EmptyError())
            }

            is ApiError -> {
                // The error is only logged here; the caller still receives whatever mapResponse
                // builds from the response.
                Logger2.error("Error submitting complaint")
                mapResponse(response)
            }

        }
    }


    suspend fun loadPoints(): Outcome<MapPointResponse> {
        return when (val pointsResponse =
            subeApiIntegrationPointsApiDataSource.execute(PointsRequestCall(subeApiIntegrationPointsApiDataSource))) {
            is ApiSuccess -> {
                run {
                    val result = pointsResponse.value
                    // Caching the points locally is best effort; failures are only logged
                    try {
                        val pointDao = PointDaoHolder.pointDao
                        // A null result makes the !! throw inside the try, so the catch logs it
                        // and control falls through to the EmptyError branch below.
                        pointDao.insertAll(result!!.data)
                    } catch (e: Exception) {
                        Logger2.error(e)
                    }
                    // Checked after caching, so a caught caching failure does not change the
                    // result returned to the caller.
                    if (result != null)
                        SuccessResult(result)
                    else ErrorResult(EmptyError())
                }
            }

            is ApiError -> {
                mapResponse(pointsResponse)
            }
        }

    }
}
