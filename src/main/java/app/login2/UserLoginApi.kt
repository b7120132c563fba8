/*
 * Declares the Retrofit interface for the token endpoint: all three methods post a JSON body to
 * v1/keycloak/token and differ only in request type and calling style.
 */
package app.login2

import retrofit2.Response
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import com.telvania.user.common.data.api.user_login.model.StartLoginResponse
import com.telvania.user.common.data.api.user_login.model.StartLoginWithCredentialsRequest
import com.telvania.user.common.data.api.user_login.model.StartLoginWithRefreshTokenRequest

interface UserLoginApi {
    @Headers(
        "Accept:application/json",
        "Content-Type:application/json;"
    )
    /**
     * Returns a Call that does nothing until the caller executes or enqueues it, so this variant
     * can run outside a coroutine.
     */
    @POST("v1/keycloak/token")
    fun loginWithRefreshTokenCall(
        @Body startLoginWithRefreshTokenRequest: StartLoginWithRefreshTokenRequest
    ): Call<StartLoginResponse>

    @Headers(
        "Accept:application/json",
        "Content-Type:application/json;"
    )
    @POST("v1/keycloak/token")
    suspend fun loginWithRefreshToken(
        @Body startLoginWithRefreshTokenRequest: StartLoginWithRefreshTokenRequest
    ): Response<StartLoginResponse>

    @Headers(
        "Accept:application/json",
        "Content-Type:application/json;"
    )
    /**
     * Both suspend variants resume with the Response even for non-2xx status codes; Retrofit
     * throws only on network or conversion failures.
     */
    @POST("v1/keycloak/token")
    suspend fun loginWithCredentials(
        @Body startLoginWithCredentialsRequest: StartLoginWithCredentialsRequest
    ): Response<StartLoginResponse>

}
