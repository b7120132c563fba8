/*
 * Loads the pilot terms text for the welcome screen and records whether the user entered the pilot
 * zone. getPilotTycText posts a loading state, then passes the fetch and two callbacks to
 * callRepositoryMethod2 from the base class, and those callbacks turn the outcome into a success
 * or error resource. setInPilotZone stores the choice through the use case and, only when it is
 * true, starts a background refresh of the digital card data.
 */
package com.quadero.app.pilot.welcome.ui

import appupdate.BaseAuthViewModel
import com.telvania.user.common.data.model.user.UserRepository
import com.quadero.app.pilot.common.domain.SetInSubeDigitalZoneUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.livedata.ErrorInfo
import app.livedata.SingleEventLiveData
import app.resource.NssaResource
import app.resource.ResourceStatus
import draviTra.DraviTraRepository as SubeDigitalDataRepository
import app.viewmodel.toErrorState

@HiltViewModel
class PilotWelcomeViewModel @Inject constructor(
    private val subeDigitalDataRepository: SubeDigitalDataRepository,
    private val setInSubeDigitalZoneUseCase: SetInSubeDigitalZoneUseCase,
    private val userRepository: UserRepository,
) : BaseAuthViewModel() {
    val appTermsAndConditionsTextEvent = SingleEventLiveData<NssaResource<String, String>>()

    fun getPilotTycText() {
        // Posted before the call, so observers see loading until one of the callbacks replaces it.
        appTermsAndConditionsTextEvent.value = NssaResource.loading()
        callRepositoryMethod2(
            call = {
                userRepository.getLegalInformation(
                    1,
                    "TERMS_OF_AGREEMENT_NEUQUEN"
                )
            },
            onSuccess = {
                appTermsAndConditionsTextEvent.value = NssaResource(ResourceStatus.SUCCESS, it, null)
            },
            onError = {
                appTermsAndConditionsTextEvent.value = NssaResource(ResourceStatus.ERROR, null, null)
            },
        )
    }

    fun getProcessingError(errorInfo: ErrorInfo) = toErrorState(errorInfo)

    fun setInPilotZone(passed: Boolean) {
        // Runs for both true and false, but only true triggers the refresh below.
        setInSubeDigitalZoneUseCase(passed)
        if (passed) {
            // Refresh the digital SUBE data in the background
            CoroutineScope(Dispatchers.IO).launch {
                subeDigitalDataRepository.runInIoContext {
                    subeDigitalDataRepository.fetchDraviTraV6(null)
                }
            }
        }
    }

}
