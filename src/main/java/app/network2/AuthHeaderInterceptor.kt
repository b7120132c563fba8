package app.network2

import app.user3.EncryptedUserPrefs
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the signed-in user's access token on every request of the shared client. It runs after
 * TokenRefreshInterceptor, so a request retried after a refresh carries the new token.
 */
class AuthHeaderInterceptor(private val userInfo: EncryptedUserPrefs) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = userInfo.getAccessToken()
        val request = if (token.isEmpty()) chain.request()
        else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        return chain.proceed(request)
    }
}
