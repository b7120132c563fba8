/*
 * A view model for the sign-up form that holds ClearTokensAndSignUpUseCase and exposes
 * signUpResult, a LiveEvent carrying an Outcome typed with Void and SignUpError.
 */
package com.telvania.user.sign_up.viewmodel

import appupdate.BaseAuthViewModel as BaseViewModel

import app.resource.NssaResource as Outcome

import app.signup.usecase.ClearTokensAndSignUpUseCase

import app.livedata.SingleEventLiveData as LiveEvent

import app.signup.viewmodel.InputFieldErrorMessages as SignUpError

class SignUpFormViewModel constructor(
    private val clearTokensAndSignUpUseCase: ClearTokensAndSignUpUseCase,
) : BaseViewModel() {

    /**
     * respuesta servicio
     */
    val signUpResult: LiveEvent<Outcome<Void, SignUpError>> = LiveEvent()
}
