/*
 * Sends a password recovery request for an e-mail and reports its progress through one observable
 * result: loading first, then success with no data, or an error with a message.
 */
package com.telvania.user.password_recovery.ui

import appupdate.BaseAuthViewModel as BaseViewModel
import app.livedata.MessageError
import app.livedata.SingleEventLiveData as SingleLiveEvent
import app.recovery.RecoverPasswordUseCase
import app.resource.NssaResource as Resource
import app.resource.ResourceStatus

class PasswordRecoveryViewModel(
    private val recoverPasswordUseCase: RecoverPasswordUseCase,
) : BaseViewModel() {

    val recoverPasswordResult = SingleLiveEvent<Resource<Void?, String>>()

    /**
     * Asks the server to send the password reset e-mail to [email] (also used to send it again).
     */
    fun recoverPassword(email: String) {
        recoverPasswordResult.value = Resource.loading()
        callRepositoryMethod2(
            repositoryMethod = { recoverPasswordUseCase.recoverPassword(email) },
            onResult = { recoverPasswordResult.value = Resource(ResourceStatus.SUCCESS, null, null) },
            onError = { recoverPasswordResult.value = Resource(ResourceStatus.ERROR, null, (it as? MessageError)?.message) }
        )
    }

}
