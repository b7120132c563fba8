/*
 * Sets a loading state, requests a reCAPTCHA token, passes it to the use case, and reports success
 * or an error that may carry per-field messages.
 */
package app.signup.viewmodel

import androidx.lifecycle.viewModelScope
import app.livedata.SingleEventLiveData
import app.livedata.ValidationError
import app.resource.NssaResource as Resource
import app.resource.ResourceStatus
import appupdate.BaseAuthViewModel
import app.signup.usecase.ClearTokensAndSignUpUseCase
import kotlinx.coroutines.launch
import recaptcha.RecaptchaAction2
import recaptcha.RecaptchaManager

class SignUpViewModel(val clearTokensAndSignUpUseCase: ClearTokensAndSignUpUseCase) : BaseAuthViewModel() {
	/**
	 * With Void data, success and error results both hold null data.
	 */
	val signUpResult = SingleEventLiveData<Resource<Void, InputFieldErrorMessages>>()
	
	fun signUp(email: String, password: String, phoneNumber: String) {
		// Loading is published before the coroutine is launched.
		signUpResult.value = Resource.loading()
		viewModelScope.launch {
			// On error, a ValidationError's fieldErrors map fills the messages, missing keys
			// becoming "": {email: "taken"} gives ("taken", "", ""); any other error gives null.
			RecaptchaManager.execute(RecaptchaAction2.SIGNUP) { recaptchaToken ->
				callRepositoryMethod2(
					repositoryMethod = { clearTokensAndSignUpUseCase(email, password, phoneNumber, recaptchaToken) },
					onResult = { signUpResult.value = Resource(ResourceStatus.SUCCESS, null, null) },
					onError = { errorInfo ->
						val error = if (errorInfo !is ValidationError) null
											   else
							InputFieldErrorMessages(errorInfo.fieldErrors["email"] ?: "",
							                        errorInfo.fieldErrors["password"] ?: "",
							                        errorInfo.fieldErrors["phoneNumber"] ?: "")
						signUpResult.value = Resource(ResourceStatus.ERROR, null, error)
					})
			}
		}
	}
}
