package app.login2

import Qh.L_2
import Qh.b_2
import Th.a_2
import Th.k_2
import Th.o_2

import com.telvania.user.common.data.api.user_login.model.StartLoginResponse
import com.telvania.user.common.data.api.user_login.model.StartLoginWithCredentialsRequest
import com.telvania.user.common.data.api.user_login.model.StartLoginWithRefreshTokenRequest

interface UserLoginApi {
    @k_2(
        "Accept:application/json",
        "Content-Type:application/json;"
    )
    @o_2("v1/keycloak/token")
    fun loginWithRefreshTokenCall(
        @a_2 startLoginWithRefreshTokenRequest: StartLoginWithRefreshTokenRequest
    ): b_2<StartLoginResponse>

    @k_2(
        "Accept:application/json",
        "Content-Type:application/json;"
    )
    @o_2("v1/keycloak/token")
    suspend fun loginWithRefreshToken(
        @a_2 startLoginWithRefreshTokenRequest: StartLoginWithRefreshTokenRequest
    ): L_2<StartLoginResponse>

    @k_2(
        "Accept:application/json",
        "Content-Type:application/json;"
    )
    @o_2("v1/keycloak/token")
    suspend fun loginWithCredentials(
        @a_2 startLoginWithCredentialsRequest: StartLoginWithCredentialsRequest
    ): L_2<StartLoginResponse>

}
