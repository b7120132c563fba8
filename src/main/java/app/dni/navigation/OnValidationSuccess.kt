/*
 * Maps a successful DNI validation to a SUCCESS resource with the result type, full name and
 * message, and posts it to the view model's result with no error state.
 */
package app.dni.navigation

import app.resource.NssaResource
import app.resource.ResourceStatus
import com.telvania.user.common.data.model.user.DniValidation

internal class OnValidationSuccess(
    private val viewModel: DniValidationViewModel
) : (DniValidation) -> Unit {
    override fun invoke(dniValidation: DniValidation) {
        val result = dniValidation.result
        viewModel.result.value = NssaResource(
            ResourceStatus.SUCCESS,
            DniValidationResult(result.type, dniValidation.fullName, result.message),
            null
        )
    }
}
