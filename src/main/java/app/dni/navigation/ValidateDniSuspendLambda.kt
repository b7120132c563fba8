package app.dni.navigation

import com.telvania.user.app_dependant_steps.dni.qr_code.common.domain.model.DniData

/**
 * Wraps the use-case call as a suspend function value a coroutine can run.
 */
internal class ValidateDniSuspendLambda(val viewModel: DniValidationViewModel, val dniData: DniData) :
    suspend () -> Any? {
    override suspend fun invoke() = viewModel.validateDniUseCase.validateDni(dniData)
}
