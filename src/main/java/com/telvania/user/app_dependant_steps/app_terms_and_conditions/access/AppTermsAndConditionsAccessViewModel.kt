package com.telvania.user.app_dependant_steps.app_terms_and_conditions.access

import app.livedata.SingleEventLiveData
import app.resource.NssaResource
import app.resource.ResourceStatus
import appupdate.BaseAuthViewModel
import com.telvania.user.common.data.model.user.UserRepository

class AppTermsAndConditionsAccessViewModel(
    private val userRepository: UserRepository
) : BaseAuthViewModel() {

    /**
     * One-shot event whose error side is a plain String, not an ErrorModel.
     */
    val result = SingleEventLiveData<NssaResource<String, String>>()

    /**
     * Loading is posted first; then the app's terms text (version 2 of TERMS_OF_AGREEMENT) as
     * success, or an error without detail (the error message itself reaches the error snackbar).
     */
    fun getAppTermsAndConditionsText() {
        result.value = NssaResource.loading()
        callRepositoryMethod2(
            repositoryMethod = { userRepository.getLegalInformation(2, "TERMS_OF_AGREEMENT") },
            onResult = { result.value = NssaResource(ResourceStatus.SUCCESS, it, null) },
            onError = { result.value = NssaResource(ResourceStatus.ERROR, null, null) }
        )
    }

}
