/*
 * Sends the terms acceptance with the stored token. Only on a SuccessResult does it set the flag
 * asking for a cloud messaging token update to false. The repository result is returned to the
 * caller unchanged.
 */
package app.session2

import app.livedata.RepositoryResult
import app.livedata.SuccessResult
import app.resource.TokenStore
import com.telvania.user.common.data.model.user.UserRepository

class CloudTokenSyncer(
    val appInfo: TokenStore,
    val userRepository: UserRepository
) {
    suspend fun syncToken(isAccepted: Boolean): RepositoryResult<*> {
        val token = appInfo.getToken()
        val result = userRepository.acceptTerms(token, isAccepted)


        if (result is SuccessResult<*>) {
            appInfo.appSharedPreferencesManager.putBoolean("MUST_UPDATE_CLOUD_MESSAGING_TOKEN_KEY", false)
        }

        return result
    }
}
