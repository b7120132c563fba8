/*
 * Shared view-model base that sends the collected card and pin data to the repository and reports
 * the outcome through a single-event live data the fragment observes. Subclasses implement
 * startAccountPendingTasks, and completeAccountLastTask is available to them for the final
 * request, choosing registration or linking by isSignUp. Validation errors become per-field
 * InputFieldErrors, and other errors post an ERROR with no data.
 */
package com.quadero.subeaccountstatus.common.incomplete_sube_account.ui

import app.livedata.SingleEventLiveData
import app.livedata.ValidationError
import app.resource.NssaResource
import app.resource.ResourceStatus
import appupdate.BaseAuthViewModel
import com.quadero.subecommons.api.physical_sube.model.CardAndPinsRequest
import com.quadero.subecommons.api.physical_sube.model.RegisterNewCardUserRequest
import com.quadero.subecommons.data.PhysicalSelbeRenRepository

abstract class IncompleteSubeAccountViewModel(
    private val physicalSelbeRenRepository: PhysicalSelbeRenRepository
) : BaseAuthViewModel() {

    /**
     * This mutable holder is public, and resultLiveData returns this same object.
     */
    val _resultLiveData = SingleEventLiveData<NssaResource<Void?, InputFieldErrors>>()
    val resultLiveData: SingleEventLiveData<NssaResource<Void?, InputFieldErrors>>
        get() = _resultLiveData

    abstract fun startAccountPendingTasks(
        cardNumber: String,
        subePin: String,
        pinAnses: String,
        isPhysical: Boolean,
        isSignUp: Boolean,
        setPrincipal: Boolean
    )

    fun completeAccountLastTask(
        cardNumber: String,
        subePin: String,
        pinAnses: String,
        isPhysical: Boolean,
        isSignUp: Boolean,
        setPrincipal: Boolean
    ) {
        // Loading is posted inside the call block. If the repository yields false, onSuccess posts
        // nothing, so the last value observers see stays loading.
        callRepositoryMethod2(call = {
            _resultLiveData.value = NssaResource.loading()
            if (isSignUp) {
                // The registration request takes no setPrincipal, so the chip choice is dropped on
                // sign-up.
                physicalSelbeRenRepository.registerCardUser(
                    RegisterNewCardUserRequest("", cardNumber, subePin, pinAnses, isPhysical)
                )
            } else {
                physicalSelbeRenRepository.linkSelbeRen(
                    CardAndPinsRequest(
                        "",
                        cardNumber,
                        subePin,
                        pinAnses,
                        isPhysical,
                        setPrincipal
                    )
                )
            }
        }, onSuccess = {
            if (it) {
                _resultLiveData.value = NssaResource(ResourceStatus.SUCCESS, null, null)
            }
        }, onError = {
            var data: InputFieldErrors? = null
            if (it is ValidationError) {
                // The card message is always empty; the "pin" key feeds the clave message and
                // "pinAnses" feeds the pin message, and a missing key becomes an empty string.
                data = InputFieldErrors(
                    "",
                    it.fieldErrors["pin"] ?: "",
                    it.fieldErrors["pinAnses"] ?: ""
                )
            }
            _resultLiveData.value = NssaResource(ResourceStatus.ERROR, null, data)
        })
    }
}
