/*
 * Runs the e-mail login. A LOADING state is posted first, a reCAPTCHA token is fetched inside
 * viewModelScope, and the request then posts SUCCESS or ERROR. Several types come through import
 * aliases: MutableLiveEvent is SingleEventLiveData, and Resource is NssaResource.
 */
package com.telvania.user.login.ui

import androidx.lifecycle.viewModelScope
import app.viewmodel.BaseRepositoryViewModel as AuthenticationViewModel
import app.livedata.MessageError
import app.resource.NssaResource as Resource
import app.resource.ResourceStatus
import app.user3.LoginStatus as LoginData
import app.login.UserLoginManager as StartLoginUseCase
import app.livedata.SingleEventLiveData as MutableLiveEvent
import kotlinx.coroutines.launch
import recaptcha.RecaptchaAction2
import recaptcha.RecaptchaManager

class LoginFormViewModel(
    private val startLoginUseCase: StartLoginUseCase
) : AuthenticationViewModel() {

    val loginResult = MutableLiveEvent<Resource<LoginData, String>>()

    val authenticationError = MutableLiveEvent<Void>()

    /**
     * Signs in with the e-mail and password (token endpoint), with a reCAPTCHA token for the login
     * action. The result carries the login status, or the server's message on an error.
     */
    fun login(email: String, password: String, rememberMe: Boolean) {
        // This is posted before the coroutine starts, so the UI can show progress at once.
        loginResult.value = Resource.loading()
        viewModelScope.launch {
            // The login request is made only inside the reCAPTCHA callback, once the token for the
            // LOGIN action is available.
            RecaptchaManager.execute(RecaptchaAction2.LOGIN) { recaptchaToken ->
                callRepositoryMethod2(
                    repositoryMethod = { startLoginUseCase.login(email, password, rememberMe, recaptchaToken) },
                    onResult = { loginResult.value = Resource(ResourceStatus.SUCCESS, it, null) },
                    onError = { loginResult.value = Resource(ResourceStatus.ERROR, null, (it as? MessageError)?.message) }
                )
            }
        }
    }

    /**
     * Fires an event with no payload, then sets loginResult to ERROR with no message, so a LOADING
     * state left by login does not linger.
     */
    override fun onAuthenticationError() {
        authenticationError.value = null
        loginResult.value = Resource(ResourceStatus.ERROR, null, null)
    }

}
