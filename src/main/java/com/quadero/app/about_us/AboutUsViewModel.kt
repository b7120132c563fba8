package com.quadero.app.about_us

import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import network.ApiError
import processing.ProcessingError
import processing.callRepositoryMethod2
import processing.toErrorState
import uistate.Status
import uistate.UiState

@HiltViewModel
class AboutUsViewModel @Inject constructor(
    private val userRepository: com.telvania.user.common.data.model.user.UserRepository
) : BaseViewModel() {

    /**
     * Null until the first request, so observers can tell "never asked" apart from loading.
     */
    private val _appTermsAndConditionsTextState =
        MutableStateFlow<UiState<String, String>?>(null)
    val appTermsAndConditionsTextState = _appTermsAndConditionsTextState.asStateFlow()

    fun getAppTermsAndConditionsText() {
        // Loading is published before the request starts, so collectors see it first.
        _appTermsAndConditionsTextState.value = UiState.loading()
        callRepositoryMethod2(
            method = { userRepository.getLegalInformation(
                token_type = 2,
                type = "TERMS_OF_AGREEMENT"
            ) },
            success = {
                _appTermsAndConditionsTextState.value = UiState(Status.SUCCESS, it, null)
            },
            error = {
                _appTermsAndConditionsTextState.value = UiState(Status.ERROR, null, null)
            }
        )
    }

    override fun getProcessingError(error: ApiError): ProcessingError = toErrorState(error)
}
