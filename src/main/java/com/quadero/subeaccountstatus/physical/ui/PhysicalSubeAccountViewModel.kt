/*
 * Checks that a card is available through the physical repository before finishing the pending
 * account setup. startAccountPendingTasks emits a loading resource on _resultLiveData and calls
 * checkAvailability. On success it passes all of its arguments unchanged to
 * completeAccountLastTask. On failure it posts an ERROR resource, which carries field errors only
 * for validation failures.
 */
package com.quadero.subeaccountstatus.physical.ui

import app.livedata.ValidationError
import app.resource.NssaResource
import app.resource.ResourceStatus
import com.quadero.subeaccountstatus.common.incomplete_sube_account.ui.IncompleteSubeAccountViewModel
import com.quadero.subeaccountstatus.common.incomplete_sube_account.ui.InputFieldErrors
import com.quadero.subecommons.data.PhysicalSelbeRenRepository

class PhysicalSubeAccountViewModel(
    private val physicalSelbeRenRepository: PhysicalSelbeRenRepository,
) : IncompleteSubeAccountViewModel(physicalSelbeRenRepository) {

    override fun startAccountPendingTasks(
        cardNumber: String,
        subePin: String,
        pinAnses: String,
        isPhysical: Boolean,
        isSignUp: Boolean,
        setPrincipal: Boolean,
    ) {
        // Loading is set inside the repository lambda, so it is emitted together with the
        // availability call rather than before it is scheduled.
        callRepositoryMethod2(repositoryMethod = {
            this._resultLiveData.value = NssaResource.loading()
            physicalSelbeRenRepository.checkAvailability(cardNumber)
        },
            onResult = {
                completeAccountLastTask(cardNumber,
                    subePin,
                    pinAnses,
                    isPhysical,
                    isSignUp,
                    setPrincipal)
            },
            onError = {
                val inputFieldErrors: InputFieldErrors? = when (it) {
                    is ValidationError -> {
                        // Only the cardNumber error is kept and the other two fields are empty. A
                        // ValidationError without a cardNumber entry yields an empty message.
                        InputFieldErrors(it.fieldErrors["cardNumber"] ?: "", "", "")
                    }
                    else -> {
                        // Errors that are not validation errors give an ERROR resource with no
                        // field errors attached.
                        null
                    }
                }
                this._resultLiveData.value =
                    NssaResource(ResourceStatus.ERROR, null, inputFieldErrors)
            })
    }

}
