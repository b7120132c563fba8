/*
 * Exchanges a held refresh token for a new login response by posting a refresh_token grant, with
 * the fixed client id and realm, to the token endpoint used for password login.
 */
package app.login2

import app.config.AppConfig
import retrofit2.Response

import com.telvania.user.common.data.api.user_login.model.StartLoginResponse
import com.telvania.user.common.data.api.user_login.model.StartLoginWithRefreshTokenRequest

class LoginWithRefreshTokenAction(
    private val repository: UserLoginApiDataSource,
    private val refreshToken: String,
) {
    suspend operator fun invoke(): Response<StartLoginResponse> = repository.apiService
        .loginWithRefreshToken(
            StartLoginWithRefreshTokenRequest(
                clientId = AppConfig.clientId,
                firebaseToken = true,
                grantType = "refresh_token",
                realm = "nssa",
                refreshToken = refreshToken,
            ),
        )
}
