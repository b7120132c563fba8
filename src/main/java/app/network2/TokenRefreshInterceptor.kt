/*
 * Retries a request once after an HTTP 401, first refreshing the stored tokens with the saved
 * refresh token. intercept records the access token before sending the request. On a 401 it takes
 * a lock that all instances share, so only one thread refreshes at a time. A thread that finds the
 * token already changed skips the refresh and just retries.
 */
package app.network2

import app.config.AppConfig
import app.logging.Logger2
import app.login2.UserLoginApi
import app.user3.EncryptedUserPrefs
import com.telvania.user.common.data.api.user_login.model.StartLoginResponse
import com.telvania.user.common.data.api.user_login.model.StartLoginWithRefreshTokenRequest
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class TokenRefreshInterceptor(
    @JvmField val userInfo: EncryptedUserPrefs,
    @JvmField val userLoginApiService: UserLoginApi,
) : Interceptor {
    /**
     * Sits in the companion, so every interceptor instance takes this same lock.
     */
    companion object {
        @JvmField
        val refreshLock = ReentrantLock()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // Read before the call so that, under the lock, a different stored token shows another
        // thread refreshed after this request went out.
        val currentToken = userInfo.getAccessToken()

        var response = chain.proceed(originalRequest)

        if (response.code == 401) {
            var retry = false
            refreshLock.withLock {
                val latestToken = userInfo.getAccessToken()
                // An empty stored token does not count as a refresh. If the token read here
                // differs from the stored one, this thread retries without calling the server.
                if (latestToken != currentToken && latestToken.isNotEmpty()) {
                    Logger2.debug("Token already refreshed by another thread, skipping refresh")
                    retry = true
                    return@withLock
                }

                Logger2.debug("Refreshing token")
                val tokenResponse = refreshToken()

                if (tokenResponse == null) {
                    Logger2.error("Token refresh failed")
                    return@withLock
                }

                // Nothing is saved, and the original 401 response is returned.
                if (tokenResponse.accessToken == currentToken) {
                    Logger2.error("Token refresh routine returned expired token")
                    return@withLock
                }

                userInfo.saveTokens(
                    tokenResponse.accessToken,
                    tokenResponse.refreshToken,
                    tokenResponse.firebaseToken
                )

                retry = true
            }

            if (retry) {
                // The first response is closed before the replay because its body is discarded.
                response.close()

                // The replayed response is not checked, so a second 401 goes back to the caller as
                // is.
                return chain.proceed(
                    originalRequest.newBuilder()
                        .build()
                )
            }
        }
        return response
    }

    /**
     * Calls the server synchronously with the refresh token kept in the encrypted prefs. It
     * returns null on a non-successful response or any exception, and intercept treats null as a
     * failed refresh.
     */
    fun refreshToken(): StartLoginResponse? {
        return try {
            val response = userLoginApiService.loginWithRefreshTokenCall(
                StartLoginWithRefreshTokenRequest(
                    AppConfig.clientId,
                    true,
                    "refresh_token",
                    "nssa",
                    userInfo.encryptedPrefs.getString("PREMAIN_USER_REFRESH_TOKEN_KEY", "")!!
                )
            ).execute()

            if (response.raw().isSuccessful) response.body() else null
        } catch (e: Exception) {
            Logger2.instance.error(e)
            null
        }
    }
}
