/*
 * Holds the use case that clears tokens and signs up, and exposes an event for the sign-up result
 * whose error side carries input-field error messages.
 */
package com.telvania.user.sign_up.ui

import appupdate.BaseAuthViewModel as BaseViewModel
import app.livedata.SingleEventLiveData as SingleLiveEvent
import app.resource.NssaResource as Resource
import app.signup.usecase.ClearTokensAndSignUpUseCase
import app.signup.viewmodel.InputFieldErrorMessages as SignUpError

class SignUpFormViewModel(
    private val clearTokensAndSignUpUseCase: ClearTokensAndSignUpUseCase,
) : BaseViewModel() {

    val signUpResult = SingleLiveEvent<Resource<Void, SignUpError>>()

}
