/*
 * Runs a card removal through the repository and publishes the outcome as single-use events on a
 * private stream exposed read-only. It emits loading first, then success with the response or
 * error with an optional message.
 */
package com.quadero.mysube.delete_card

import app.livedata.SingleEventLiveData
import app.livedata.ValidationError
import app.resource.NssaResource
import app.resource.ResourceStatus
import appupdate.BaseAuthViewModel
import com.quadero.subecommons.api.physical_sube.model.DeletedCardResponse
import com.quadero.subecommons.data.PhysicalSelbeRenRepository

class DeleteCardViewModel(private val physicalSelbeRenRepository: PhysicalSelbeRenRepository) : BaseAuthViewModel() {

    private val _resultLiveData = SingleEventLiveData<NssaResource<DeletedCardResponse, String?>>()

    /**
     * Index 0 and 1 each have their own code; every other value, negative included, maps to M0018.
     */
    private fun convertMotiveToCode(motive: Int) = when (motive) {
        0 -> "M0017"
        1 -> "M0020"
        else -> "M0018"
    }

    fun deleteCard(motive: Int, claveSube: String, cardNumber: String) {
        _resultLiveData.value = NssaResource.loading()

        // In onError, a ValidationError lacking a pinSube entry yields an empty message, while any
        // other error yields null.
        callRepositoryMethod2(
            call = {
                physicalSelbeRenRepository.deleteCard(convertMotiveToCode(motive), cardNumber, claveSube)
            },
            onSuccess = {
                _resultLiveData.value = NssaResource(ResourceStatus.SUCCESS, it, null)
            },
            onError = {
                // Only validation errors carry a message for the SUBE PIN field
                val error = if (it is ValidationError) it.fieldErrors["pinSube"] ?: "" else null
                _resultLiveData.value = NssaResource(ResourceStatus.ERROR, null, error)
            }
        )
    }

    val resultLiveData: SingleEventLiveData<NssaResource<DeletedCardResponse, String?>> get() = _resultLiveData
}
