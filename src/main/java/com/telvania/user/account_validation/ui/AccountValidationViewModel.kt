/*
 * Exposes the outcome of calling the injected use case with an email through validationState.
 */
package com.telvania.user.account_validation.ui

import com.telvania.nssacommons.util.Resource
import com.telvania.nssacommons.util.Status
import com.telvania.user.account_validation.domain.RequestAccountValidationEmailUseCase
import livedata.StateLiveData
import repository.callRepositoryMethod2
import viewmodel.BaseViewModel

@Suppress("unused")
class AccountValidationViewModel(
    private val requestAccountValidationEmailUseCase: RequestAccountValidationEmailUseCase
) : BaseViewModel() {
    val validationState = StateLiveData<Resource<Void, String>>()

    fun sendAccountValidationEmail(email: String) {
        // State is reset to idle before each call. Success and error both post Resources with null
        // data and message, so observers learn only the status.
        validationState.value = Resource.idle()
        callRepositoryMethod2(
            success = {
                validationState.value = Resource(Status.SUCCESS, null, null)
            },
            error = {
                validationState.value = Resource(Status.ERROR, null, null)
            },
            repositoryMethod = { requestAccountValidationEmailUseCase(email) }
        )
    }
}
