package com.telvania.user.sign_up.ui

import base.BaseViewModel
import core.SingleLiveEvent
import resource.Resource
import signup.ClearTokensAndSignUpUseCase
import signupmodel.SignUpError

class SignUpFormViewModel(
    private val clearTokensAndSignUpUseCase: ClearTokensAndSignUpUseCase,
) : BaseViewModel() {

    /**
     * Success carries no payload, and failures carry a SignUpError instead of a message.
     */
    val signUpResult = SingleLiveEvent<Resource<Void, SignUpError>>()

}
