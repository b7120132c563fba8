/*
 * Asks for a password recovery email for the address held in the encrypted user prefs, and reports
 * progress to observers through emailSentLiveData. recoverPassword first publishes a loading
 * resource. It then passes the use-case call to callRepositoryMethod2 along with success and error
 * callbacks, and each callback replaces the value with a SUCCESS or ERROR resource.
 */
package com.quadero.app.settings.passwordsmanagement.nssa

import app.livedata.ErrorInfo
import app.livedata.SingleEventLiveData
import app.logging.Logger2
import app.recovery.RecoverPasswordUseCase
import app.resource.NssaResource
import app.resource.ResourceStatus
import app.user3.EncryptedUserPrefs
import app.viewmodel.ErrorState
import app.viewmodel.ErrorStateMapper
import appupdate.BaseAuthViewModel

class NssaPasswordRecoveryViewModel(
    private val recoverPasswordUseCase: RecoverPasswordUseCase,
    private val userInfo: EncryptedUserPrefs
) : BaseAuthViewModel() {

    /**
     * The data type is Void, so both callbacks set data to null and only status and, on error, the
     * mapped ErrorState reach observers.
     */
    val emailSentLiveData = SingleEventLiveData<NssaResource<Void, ErrorState>>()

    fun getProcessingError(errorInfo: ErrorInfo) = ErrorStateMapper.toErrorState(errorInfo)

    fun recoverPassword() {
        emailSentLiveData.value = NssaResource.loading()

        callRepositoryMethod2(
            call = {
                recoverPasswordUseCase.recoverPassword(userInfo.getEmail())
            },
            onSuccess = {
                Logger2.info("Sent password recovery request")
                emailSentLiveData.value = NssaResource(
                    status = ResourceStatus.SUCCESS,
                    data = null,
                    errorData = null
                )
            },
            onError = {
                emailSentLiveData.value = NssaResource(
                    status = ResourceStatus.ERROR,
                    data = null,
                    errorData = getProcessingError(it)
                )
            }
        )
    }
}
