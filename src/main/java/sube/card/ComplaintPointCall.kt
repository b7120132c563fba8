/*
 * Packages a complaint-point submission as a no-argument suspend function holding its request
 * body.
 */
package sube.card

import com.quadero.subecommons.api.physical_sube.model.ComplaintPointRequest
import com.quadero.subecommons.api.physical_sube.model.SbCreaGestRespRegMsgDataRecordTypeShap
import retrofit2.Response

class ComplaintPointCall(private val repository: SubeRepository,
    private val request: ComplaintPointRequest) : suspend () -> Response<SbCreaGestRespRegMsgDataRecordTypeShap> {
    /**
     * Sends the same stored request object on every invoke; the raw Response keeps the status and
     * error body for the caller.
     */
    override suspend operator fun invoke(): Response<SbCreaGestRespRegMsgDataRecordTypeShap> =
            repository.apiService.complaintPoint(request)
}
