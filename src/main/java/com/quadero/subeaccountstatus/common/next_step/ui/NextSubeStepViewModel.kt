/*
 * Looks up the user's next SUBE account step and publishes the result on one LiveData.
 * getNextSubeStep picks the digital or physical use case and runs it through callRepositoryMethod2
 * from BaseAuthViewModel. That helper's onSuccess and onError callbacks then replace the earlier
 * loading value with a SUCCESS or ERROR resource.
 */
package com.quadero.subeaccountstatus.common.next_step.ui

import app.livedata.ErrorInfo
import app.livedata.SingleEventLiveData

import app.viewmodel.ErrorState
import app.viewmodel.toErrorState

import app.resource.NssaResource
import app.resource.ResourceStatus

import appupdate.BaseAuthViewModel

import com.quadero.subeaccountstatus.common.data.model.SubeAccountStatus
import com.quadero.subeaccountstatus.digitalsube.domain.GetRequiredDigitalSubeDataStepUseCase
import com.quadero.subeaccountstatus.physical.domain.GetRequiredSubeStepDataUseCase

class NextSubeStepViewModel(
        private val getRequiredSubeStepDataUseCase: GetRequiredSubeStepDataUseCase,
        private val getRequiredDigitalSubeDataStepUseCase: GetRequiredDigitalSubeDataStepUseCase
) : BaseAuthViewModel() {

    /**
     * This field is kept private so updates come only from this class, and
     * requiredSubeStepLiveData returns this same instance.
     */
    private val _requiredSubeStepLiveData =
            SingleEventLiveData<NssaResource<SubeAccountStatus, ErrorState>>()
    val requiredSubeStepLiveData: SingleEventLiveData<NssaResource<SubeAccountStatus, ErrorState>>
        get() = _requiredSubeStepLiveData

    fun getNextSubeStep(isDigitalProcess: Boolean) {
        // The first (scope) argument is left at its default
        callRepositoryMethod2(
                call = {
                    _requiredSubeStepLiveData.value = NssaResource.loading()
                    if (isDigitalProcess) {
                        // Loading is posted inside the call block, before either use case runs;
                        // true selects the digital use case and false the physical one.
                        getRequiredDigitalSubeDataStepUseCase.invoke()
                    } else getRequiredSubeStepDataUseCase.invoke()
                },
                onSuccess = {
                    _requiredSubeStepLiveData.value =
                            NssaResource(ResourceStatus.SUCCESS, it, null)
                },
                onError = { error ->
                    _requiredSubeStepLiveData.value =
                            NssaResource(ResourceStatus.ERROR, null, error.getProcessingError())
                }
        )
    }

    /**
     * Maps the ErrorInfo received in onError to the ErrorState type that the resource carries,
     * using toErrorState.
     */
    private fun ErrorInfo.getProcessingError(): ErrorState = toErrorState(this)
}
