/*
 * Hilt view model that runs the injected use case once, when it is built, via
 * callRepositoryMethod2, and publishes the Boolean result as a SUCCESS resource with a null error
 * part.
 */
package com.quadero.app.settings.userpreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resource.NssaResource
import app.resource.ResourceStatus
import appupdate.BaseAuthViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UserPreferencesViewModel @Inject constructor(
    userPreferencesUseCase: UserPreferencesUseCase,
) : BaseAuthViewModel() {

    /**
     * Created with no value, so observers receive nothing until the use case succeeds; no error
     * handler is passed, so a failure leaves it unset.
     */
    private var _mainCardSelectionCondition = MutableLiveData<NssaResource<Boolean, Void?>>()
    val mainCardSelectionCondition: LiveData<NssaResource<Boolean, Void?>>
        get() = _mainCardSelectionCondition

    init {
        callRepositoryMethod2(
            call = {
                userPreferencesUseCase()
            },
            onSuccess = {
                _mainCardSelectionCondition.value =
                    NssaResource(ResourceStatus.SUCCESS, it, null)
            }
        )
    }
}
