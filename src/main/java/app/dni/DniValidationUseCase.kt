/*
 * Validates a DNI number, gender and process ID through the user repository and logs a
 * "try_validate_dni" analytics event that records whether the attempt succeeded. The repository
 * result is always returned unchanged. A SuccessResult counts as success only when its result type
 * is SUCCESS, an ErrorResult logs false, and any other result logs nothing.
 */
package app.dni

import android.os.Bundle
import com.telvania.user.app_dependant_steps.dni.qr_code.common.domain.model.DniData
import com.telvania.user.common.data.model.user.DniValidation
import com.telvania.user.common.data.model.user.UserRepository
import app.livedata.ErrorResult
import app.livedata.RepositoryResult
import app.livedata.SuccessResult
import analytics.AnalyticsLogger

class DniValidationUseCase(private val userRepository: UserRepository) {
    suspend fun validateDni(dniData: DniData) : RepositoryResult<DniValidation> {
        val repositoryResult = userRepository.validateDni(
            dniData.number,
            dniData.gender,
            dniData.processId
        )
        if(repositoryResult is SuccessResult) {
            // A call that reaches the server can still carry a non-SUCCESS type, so the flag comes
            // from the payload rather than from the wrapper.
            val success = repositoryResult.value.result.type == DniValidation.Result.Type.SUCCESS
            val bundle = Bundle().apply { putBoolean("success", success) }
            AnalyticsLogger.logEvent(bundle, "try_validate_dni")
            return repositoryResult
        }
        if(repositoryResult is ErrorResult) {
            val bundle = Bundle().apply { putBoolean("success", false) }
            AnalyticsLogger.logEvent(bundle, "try_validate_dni")
        }
        return repositoryResult
    }
}
