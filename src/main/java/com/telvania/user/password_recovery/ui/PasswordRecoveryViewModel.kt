package com.telvania.user.password_recovery.ui

import base.BaseViewModel
import core.SingleLiveEvent
import passwordrecovery.RecoverPasswordUseCase
import resource.Resource

class PasswordRecoveryViewModel(
    private val recoverPasswordUseCase: RecoverPasswordUseCase,
) : BaseViewModel() {

    /**
     * Success carries no payload (Void), and failure carries a String message.
     */
    val recoverPasswordResult = SingleLiveEvent<Resource<Void, String>>()

}
