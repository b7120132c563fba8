/*
 * Sends a new SUBE key to the repository and reports the outcome through a single-event LiveData
 * that the fragment reads. changePassword first publishes loading. It then runs updateClaveSube
 * through callRepositoryMethod2 and replaces the value with a SUCCESS or ERROR resource.
 */
package com.quadero.appcommons.sube_password_recovery

import com.quadero.subecommons.api.physical_sube.model.UpdClaveSubeRequest
import com.quadero.subecommons.data.PhysicalSelbeRenRepository

import app.livedata.SingleEventLiveData
import app.resource.NssaResource
import app.resource.ResourceStatus
import appupdate.BaseAuthViewModel

class SubePasswordRecoveryViewModel (private val physicalSelbeRenRepository:
                                     PhysicalSelbeRenRepository):
    BaseAuthViewModel() {

    fun changePassword(newPassword: String) {
        // Loading is set before the repository call starts, so observers see it before any
        // outcome.
        changePasswordStatusLiveData.value = NssaResource.loading()
        callRepositoryMethod2(
            repositoryMethod = {
                physicalSelbeRenRepository.updateClaveSube(
                    updClaveSubeRequest = UpdClaveSubeRequest(newKey = newPassword)
                )
            },
            onResult = { response ->
                changePasswordStatusLiveData.value =
                    NssaResource(ResourceStatus.SUCCESS, null, null)
            },
            onError = { responseError ->
                changePasswordStatusLiveData.value =
                    NssaResource(ResourceStatus.ERROR, null, null)
            }
        )
    }

    /**
     * Both outcomes carry null data and a null message, so observers can tell them apart only by
     * status.
     */
    val changePasswordStatusLiveData = SingleEventLiveData<NssaResource<Boolean, String>>()
}
