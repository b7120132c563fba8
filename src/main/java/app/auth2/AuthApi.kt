/*
 * Declares the Retrofit endpoint that fetches the auth response with a suspending GET.
 */
package app.auth2

import retrofit2.Response
import retrofit2.http.GET
import com.quadero.subecardinteraction.commands.common.data.api.carga_sube_auth.model.GetAuthResponse

interface AuthApi {
    @GET("v1/getAuth")
    suspend fun getAuth(): Response<GetAuthResponse>
}
