package app.updateversion

import Th.o_2
import com.telvania.user.common.data.api.updateversion.model.UpdateVersionRequest
import com.telvania.user.common.data.api.updateversion.model.UpdateVersionResponse
import retrofit2.Response
import retrofit2.http.Body

interface UpdateVersionApi {

    /**
     * Returns Response, not the body, so the status and error body stay readable.
     */
    @o_2("version-status")
    suspend fun updateVersion(@Body updateVersionRequest: UpdateVersionRequest): Response<UpdateVersionResponse>
}
