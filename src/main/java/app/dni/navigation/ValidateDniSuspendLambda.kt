/*
 * Wraps one DNI validation call as a suspend function object; each invoke runs the view model's
 * use case on the captured DNI data.
 */
package app.dni.navigation

import app.livedata.RepositoryResult
import com.telvania.user.app_dependant_steps.dni.qr_code.common.domain.model.DniData
import com.telvania.user.common.data.model.user.DniValidation

internal class ValidateDniSuspendLambda(val viewModel: DniValidationViewModel, val dniData: DniData) :
    suspend () -> RepositoryResult<DniValidation> {
    override suspend fun invoke() = viewModel.validateDniUseCase.validateDni(dniData)
}
