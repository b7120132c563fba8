package com.quadero.app.pilot.welcome.ui

import appupdate.BaseAuthViewModel
import com.telvania.user.common.data.model.user.UserRepository
import com.quadero.app.pilot.common.domain.SetInSubeDigitalZoneUseCase
import coroutine.DataSourceFactory
import coroutine.DispatcherType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import launcher.CoroutineLauncher
import app.livedata.ErrorInfo
import app.livedata.SingleEventLiveData
import app.resource.NssaResource
import app.resource.ResourceStatus
import subedigital.SubeDigitalDataRepository
import viewmodel.toErrorState

@HiltViewModel
class PilotWelcomeViewModel @Inject constructor(
    private val subeDigitalDataRepository: SubeDigitalDataRepository,
    private val setInSubeDigitalZoneUseCase: SetInSubeDigitalZoneUseCase,
    private val userRepository: UserRepository,
) : BaseAuthViewModel() {
    val appTermsAndConditionsTextEvent = SingleEventLiveData<NssaResource<String, String>>()

    fun getPilotTycText() {
        // Emit loading first so observers can show progress before the request returns.
        appTermsAndConditionsTextEvent.value = NssaResource.loading()
        callRepositoryMethod2(
            requestSupplier = {
                userRepository.getLegalInformation(
                    1,
                    "TERMS_OF_AGREEMENT_NEUQUEN"
                )
            },
            responseSupplier = {
                appTermsAndConditionsTextEvent.value = NssaResource(ResourceStatus.SUCCESS, it, null)
            },
            errorSupplier = {
                appTermsAndConditionsTextEvent.value = NssaResource(ResourceStatus.ERROR, null, null)
            },
        )
    }

    override fun getProcessingError(errorInfo: ErrorInfo) = errorInfo.toErrorState()

    /**
     * The zone flag is stored for both outcomes. Only a passed check triggers the refresh.
     */
    fun setInPilotZone(passed: Boolean) {
        setInSubeDigitalZoneUseCase(passed)
        if (passed) {
            // Refresh the digital SUBE data in the background
            CoroutineLauncher.launch(DataSourceFactory.createScope(DispatcherType.IO)) {
                subeDigitalDataRepository.runInIoContext {
                    subeDigitalDataRepository.fetchDraviTraV6(null)
                }
            }
        }
    }

}
