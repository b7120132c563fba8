/*
 * Gives the DNI validation use case to callers and holds a single-event stream where each
 * validation outcome is posted once.
 */
package app.dni.navigation

import app.dni.DniValidationUseCase
import app.livedata.SingleEventLiveData
import app.resource.NssaResource
import app.viewmodel.ErrorState
import appupdate.BaseAuthViewModel

internal class DniValidationViewModel(
    val validateDniUseCase: DniValidationUseCase
) : BaseAuthViewModel() {
    val result = SingleEventLiveData<NssaResource<DniValidationResult, ErrorState>>()
}
