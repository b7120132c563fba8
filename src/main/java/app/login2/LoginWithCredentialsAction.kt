/*
 * Builds a password-grant token request from the username, password, remember-me flag and device
 * id, adds the fixed client id and realm, and posts it through the data source's Retrofit service
 * when invoked.
 */
package app.login2

import app.config.AppConfig
import retrofit2.Response

import com.telvania.user.common.data.api.user_login.model.StartLoginResponse
import com.telvania.user.common.data.api.user_login.model.StartLoginWithCredentialsRequest

class LoginWithCredentialsAction(
    private val repository: UserLoginApiDataSource,
    private val rememberMe: Boolean,
    private val username: String,
    private val password: String,
    private val deviceId: String,
) {
    /**
     * Each call builds a fresh request and hands back the raw Response, so the caller checks
     * isSuccessful and reads the body or error itself.
     */
    suspend operator fun invoke(): Response<StartLoginResponse> = repository.apiService
        .loginWithCredentials(
            StartLoginWithCredentialsRequest(
                clientId = AppConfig.clientId,
                firebaseToken = rememberMe,
                grantType = "password",
                username = username,
                realm = "nssa",
                password = password,
                tokenRecaptcha = deviceId,
            ),
        )
}
