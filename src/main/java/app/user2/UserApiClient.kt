/*
 * Wraps each UserApi endpoint in a suspend function that runs the call through SafeApiCall's
 * execute, so callers receive whatever execute returns rather than the raw endpoint result.
 * Request bodies are built here from plain arguments. Two calls, the user-group update and the
 * selfie validation, also attach the token read from TokenStore at the moment of the call. Apart
 * from the two injected dependencies, no state is kept between calls.
 */
package app.user2

import app.network.SafeApiCall
import app.resource.TokenStore
import com.telvania.nssacommons.api.user.model.AppNameRequest
import com.telvania.nssacommons.api.user.model.DeviceTokenRequest
import com.telvania.nssacommons.api.user.model.NewUserRegistrationRequest
import com.telvania.nssacommons.api.user.model.UserClientTermsOfAgreementUpdateResponse
import com.telvania.nssacommons.api.user.model.UserGroupRequest
import com.telvania.nssacommons.api.user.model.UserUpdateRequest
import com.telvania.nssacommons.api.user.model.ValidateRenaperDataV2Request
import com.telvania.nssacommons.api.user.model.ValidateRenaperSelfieImageV2Request

/**
 * User API Client
 *
 */
class UserApiClient internal constructor(
    private val appInfo: TokenStore,
    private val apiService: UserApi
): SafeApiCall() {

    /**
     * Each request runs inside execute from SafeApiCall; this one sends the token held in
     * TokenStore.
     */
    suspend fun fetchUserGroup() = execute { apiService.updateUserGroup(UserGroupRequest(appInfo.getToken())) }

    /* DATOS DE USUARIO */
    suspend fun fetchUser() = execute { apiService.getUser() }
    /**
     * The document number, gender and process id are placed into one V2 request body in that
     * order, with no token attached.
     */
    suspend fun fetchValidateRenaperData(documentNumber: String, gender: String, processId: String) = execute { apiService.validateRenaperData(ValidateRenaperDataV2Request(documentNumber, gender, processId)) }
    /**
     * The token is read on every call, so a token changed in TokenStore is picked up by the next
     * validation.
     */
    suspend fun fetchValidateRenaperSelfie(selfie: String) = execute { apiService.validateRenaperSelfieAsync(ValidateRenaperSelfieImageV2Request(selfie, appInfo.getToken())) }
    /**
     * All six String arguments go into the registration body by position, so swapping two of them
     * at a call site still compiles but fills the wrong fields.
     */
    suspend fun fetchNewUser(custClientIdEmailParameter: String, email: String, password: String,  phoneNumber: String, mobileToken: String, clientId: String) = execute { apiService.registerNewUser(NewUserRegistrationRequest(custClientIdEmailParameter, email,  password,  phoneNumber,  mobileToken, clientId)) }
    /**
     * Version and type are passed through unchanged as separate arguments to the legal-information
     * endpoint, not wrapped in a request body.
     */
    suspend fun fetchRequestUser(version: Int, type: String) = execute { apiService.getLegalInformation(version, type) }
    /**
     * The request body is fixed to type TERMS_OF_AGREEMENT and version 2, and the caller supplies
     * no values.
     */
    suspend fun setTermsOfAgreement() = execute {
        apiService.updateTermsOfAgreement(UserClientTermsOfAgreementUpdateResponse("TERMS_OF_AGREEMENT", 2))
    }

    /* MODIFICAR DATOS DE USUARIO */
    suspend fun updateUser(name: String, phone: String) = execute { apiService.updateUser(UserUpdateRequest(name, phone)) }
    /**
     * setAppName and updateAppName build the same AppNameRequest and differ only in the endpoint
     * they call: the password-reset mail and the account-validation mail.
     */
    suspend fun setAppName(email: String, appName: String) = execute { apiService.resetPassword(email, AppNameRequest(appName)) }
    suspend fun updateAppName(email: String, appName: String) = execute { apiService.verifyEmail(email, AppNameRequest(appName)) }

    /* NOTIFICACION */
    suspend fun registerDeviceToken(deviceToken: String, enabled: Boolean) = execute { apiService.registerDeviceToken(DeviceTokenRequest(deviceToken, enabled)) }

}
