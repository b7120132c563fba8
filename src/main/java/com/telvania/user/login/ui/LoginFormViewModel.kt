package com.telvania.user.login.ui

import core.AuthenticationViewModel
import resource.Resource
import resource.ResourceStatus
import session.LoginData
import startlogin.StartLoginUseCase
import utils.MutableLiveEvent

class LoginFormViewModel(
    private val startLoginUseCase: StartLoginUseCase
) : AuthenticationViewModel() {

    val loginResult = MutableLiveEvent<Resource<LoginData?, String?>>()

    val authenticationError = MutableLiveEvent<Void>()

    override fun onAuthenticationError() {
        // Void event, so null is the only value it can carry.
        authenticationError.value = null
        // Also fail the login result, with neither data nor message.
        loginResult.value = Resource(ResourceStatus.ERROR, null, null)
    }

}
