/*
 * Asks the user repository to validate an email, logs whether that worked as an analytics event,
 * and returns the repository result unchanged to the caller.
 */
package login

import android.os.Bundle
import analytics.AnalyticsLogger
import app.livedata.ErrorResult
import app.livedata.RepositoryResult
import app.livedata.SuccessResult
import com.telvania.user.common.data.model.user.UserRepository

class AccountValidationUseCase(
    val userRepository: UserRepository,
) {

    suspend fun validateAccount(email: String): RepositoryResult<Unit> {
        val apiResponse = userRepository.requestEmailValidation(email)

        // The flag feeds only the analytics bundle; the returned value is still the original
        // apiResponse.
        val wasSuccessful = when (apiResponse) {
            is SuccessResult -> true
            is ErrorResult -> false
        }

        val metadata = Bundle()

        metadata.putBoolean("success", wasSuccessful)
        AnalyticsLogger.log(metadata, "try_account_validation")

        return apiResponse
    }
}
