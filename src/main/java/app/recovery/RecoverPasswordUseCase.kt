/*
 * Passes the username to the repository's signUpUser call and logs a try_password_recovery
 * analytics event flagged with whether it succeeded. It then returns the repository's result
 * unchanged.
 */
package app.recovery

import android.os.Bundle
import analytics.AnalyticsLogger
import app.livedata.ErrorResult
import app.livedata.RepositoryResult
import app.livedata.SuccessResult
import com.telvania.user.common.data.model.user.UserRepository

class RecoverPasswordUseCase(private val userRepository: UserRepository) {

    suspend fun recoverPassword(username: String): RepositoryResult<*> {
        val result: RepositoryResult<*> = userRepository.signUpUser(username)
        // This when has no else branch, which compiles only because the result type is sealed into
        // these two cases.
        val success: Boolean = when (result) {
            is SuccessResult<*> -> true
            is ErrorResult<*> -> false
        }
        val bundle: Bundle = Bundle()
        bundle.putBoolean("success", success)
        AnalyticsLogger.logEvent(bundle, "try_password_recovery")
        return result
    }
}
