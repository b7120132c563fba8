package app.login2

import app.config.AppConfig
import Qh.L_2

import com.telvania.user.common.data.api.user_login.model.StartLoginResponse
import com.telvania.user.common.data.api.user_login.model.StartLoginWithCredentialsRequest

class LoginWithCredentialsAction(
    private val repository: UserLoginApiDataSource,
    private val rememberMe: Boolean,
    private val username: String,
    private val scope: String,
    private val deviceId: String,
) {
    suspend operator fun invoke(): L_2<StartLoginResponse> = repository.apiService
        .loginWithCredentials(
            StartLoginWithCredentialsRequest(
                clientId = AppConfig.clientId,
                rememberMe = rememberMe,
                grandType = "password",
                username = username,
                xClientId = "nssa",
                scope = scope,
                deviceId = deviceId,
            ),
        )
}
