/*
 * Validates a selfie string through the user repository and logs one try_validate_selfie analytics
 * event recording whether it succeeded. The repository result is passed back unchanged.
 */
package app.selfie

import android.os.Bundle
import app.livedata.ErrorResult
import app.livedata.RepositoryResult
import app.livedata.SuccessResult
import analytics.AnalyticsLogger
import com.telvania.user.common.data.model.user.UserRepository

/**
 * Lógica de validación de selfie.
 */
class SelfieValidator(
    private val userRepository: UserRepository,
) {
    /**
     * Valida la selfie con el repositorio. Emite analytics y retorna el resultado.
     */
    suspend fun validate(selfie: String): RepositoryResult<UserRepository.SelfieResult> {
        val result: RepositoryResult<UserRepository.SelfieResult> = userRepository.validateSelfie(selfie)
        // success is true only for a SuccessResult holding SelfieSuccess. Any other successful
        // value, or an ErrorResult, logs false, and any other result type logs nothing.
        when (result) {
            is SuccessResult -> {
                val bundle = Bundle().apply {
                    putBoolean("success", result.value is UserRepository.SelfieSuccess)
                }
                AnalyticsLogger.log(bundle, "try_validate_selfie")
            }
            is ErrorResult -> {
                val bundle = Bundle().apply { putBoolean("success", false) }
                AnalyticsLogger.log(bundle, "try_validate_selfie")
            }
            else -> Unit
        }
        return result
    }
}
