package app.auth2

import retrofit2.Response as L_2
import retrofit2.http.GET as f_2
import com.quadero.subecardinteraction.commands.common.data.api.carga_sube_auth.model.GetAuthResponse

interface AuthApi {
    /**
     * Suspending request; it can only be called from a coroutine.
     */
    @f_2("v1/getAuth")
    suspend fun getAuth(): L_2<GetAuthResponse>
}
