/*
 * The view model loads the terms-of-agreement legal text for the about-us screen and exposes it as
 * a StateFlow. The state starts as null and is set to loading when a request begins. It then
 * becomes SUCCESS carrying the text, or ERROR with neither data nor message. It also converts API
 * errors into the processing-error type used by the screen.
 */
package com.quadero.app.about_us

import appupdate.BaseAuthViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.livedata.ErrorInfo as ApiError
import app.viewmodel.ErrorState as ProcessingError
import app.viewmodel.toErrorState
import app.resource.ResourceStatus as Status
import app.resource.NssaResource as UiState

@HiltViewModel
class AboutUsViewModel @Inject constructor(
    private val userRepository: com.telvania.user.common.data.model.user.UserRepository
) : BaseAuthViewModel() {

    /**
     * Null means no request has started yet, which is a different state from loading.
     */
    private val _appTermsAndConditionsTextState =
        MutableStateFlow<UiState<String, String>?>(null)
    val appTermsAndConditionsTextState = _appTermsAndConditionsTextState.asStateFlow()

    fun getAppTermsAndConditionsText() {
        // Each call resets the state to loading first, so collectors see loading before the result
        // arrives.
        _appTermsAndConditionsTextState.value = UiState.loading()
        // The repository result goes to onResult and any failure to onError; the error details are
        // dropped, so a consumer sees only the ERROR status.
        callRepositoryMethod2(
            repositoryMethod = { userRepository.getLegalInformation(
                type = 2,
                code = "TERMS_OF_AGREEMENT"
            ) },
            onResult = {
                _appTermsAndConditionsTextState.value = UiState(Status.SUCCESS, it, null)
            },
            onError = {
                _appTermsAndConditionsTextState.value = UiState(Status.ERROR, null, null)
            }
        )
    }

    /**
     * Delegates to toErrorState with no changes.
     */
    fun getProcessingError(error: ApiError): ProcessingError = toErrorState(error)
}
