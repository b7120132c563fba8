package com.quadero.appcommons.sube_password_recovery

import com.quadero.subecommons.api.physical_sube.model.UpdClaveSubeRequest
import com.quadero.subecommons.data.PhysicalSelbeRenRepository

import app.livedata.SingleEventLiveData
import app.resource.NssaResource
import app.resource.ResourceStatus
import app.viewmodel.BaseRepositoryViewModel

class SubePasswordRecoveryViewModel (private val physicalSelbeRenRepository:
                                     PhysicalSelbeRenRepository):
    BaseRepositoryViewModel() {

    fun changePassword(newPassword: String) {
        // Loading is posted before the request so observers show progress first.
        changePasswordStatusLiveData.value = NssaResource.loading()
        // Success and failure both post null data and error; observers can tell them apart only by
        // status.
        callRepositoryMethod2(
            repositoryCall = {
                physicalSelbeRenRepository.updateClaveSube(
                    updClaveSubeRequest = UpdClaveSubeRequest(newPassword = newPassword)
                )
            },
            onSuccessCallback = { response ->
                changePasswordStatusLiveData.value =
                    NssaResource(ResourceStatus.SUCCESS, null, null)
            },
            onFailureCallback = { responseError ->
                changePasswordStatusLiveData.value =
                    NssaResource(ResourceStatus.ERROR, null, null)
            }
        )
    }

    val changePasswordStatusLiveData = SingleEventLiveData<NssaResource<Boolean, String>>()
}
