package app.login2

import app.config.AppConfig
import Qh.L_2

import com.telvania.user.common.data.api.user_login.model.StartLoginResponse
import com.telvania.user.common.data.api.user_login.model.StartLoginWithRefreshTokenRequest

class LoginWithRefreshTokenAction(
    private val repository: UserLoginApiDataSource,
    private val refreshToken: String,
) {
    suspend operator fun invoke(): L_2<StartLoginResponse> = repository.apiService
        .loginWithRefreshToken(
            StartLoginWithRefreshTokenRequest(
                clientId = AppConfig.clientId,
                rememberMe = true,
                grandType = "refresh_token",
                xClientId = "nssa",
                refreshToken = refreshToken,
            ),
        )
}
