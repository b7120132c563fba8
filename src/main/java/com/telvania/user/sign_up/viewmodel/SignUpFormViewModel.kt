package com.telvania.user.sign_up.viewmodel

import base.BaseViewModel

import common.Outcome

import usecase.ClearTokensAndSignUpUseCase

import events.LiveEvent

import signup.SignUpError

/**
 * Success carries no payload (Void); a failure carries a SignUpError through signUpResult.
 */
class SignUpFormViewModel constructor(
    private val clearTokensAndSignUpUseCase: ClearTokensAndSignUpUseCase,
) : BaseViewModel() {

    /**
     * respuesta servicio
     */
    val signUpResult: LiveEvent<Outcome<Void, SignUpError>> = LiveEvent()
}
