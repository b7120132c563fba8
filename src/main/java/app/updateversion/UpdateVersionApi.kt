/*
 * Declares the Retrofit endpoint that posts an UpdateVersionRequest to version-status. It returns
 * the raw Response so SafeApiCall can inspect the status.
 */
package app.updateversion

import retrofit2.http.POST
import com.telvania.user.common.data.api.updateversion.model.UpdateVersionRequest
import com.telvania.user.common.data.api.updateversion.model.UpdateVersionResponse
import retrofit2.Response
import retrofit2.http.Body

interface UpdateVersionApi {

    @POST("version-status")
    suspend fun updateVersion(@Body updateVersionRequest: UpdateVersionRequest): Response<UpdateVersionResponse>
}
