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
class UserApiClient(
    private val appInfo: TokenStore,
    private val apiService: UserApi
): SafeApiCall() {

    /**
     * Each request runs inside safeApiCall from SafeApiCall; this one sends the token held in
     * TokenStore.
     */
    suspend fun fetchUserGroup() = safeApiCall { apiService.fetchUserGroup(UserGroupRequest(appInfo.token)) }

    /* DATOS DE USUARIO */
    suspend fun fetchUser() = safeApiCall { apiService.fetchUser() }
    /**
     * Arguments go to the request positionally; swapping two of these strings still compiles but
     * sends them in the wrong fields.
     */
    suspend fun fetchValidateRenaperData(cuil: String, gender: String, documentNumber: String) = safeApiCall { apiService.validateRenaperData(ValidateRenaperDataV2Request(cuil, gender, documentNumber)) }
    /**
     * The selfie is sent together with the stored token.
     */
    suspend fun fetchValidateRenaperSelfie(selfie: String) = safeApiCall { apiService.validateRenaperSelfie(ValidateRenaperSelfieImageV2Request(selfie, appInfo.token)) }
    /**
     * Positional order here must match NewUserRegistrationRequest's constructor.
     */
    suspend fun fetchNewUser(firstName: String, lastName: String, documentNumber: String,  email: String, birthDate: String, gender: String) = safeApiCall { apiService.registerUser(NewUserRegistrationRequest(firstName, lastName,  documentNumber,  email,  birthDate, gender)) }
    suspend fun fetchRequestUser(userId: Int, ticket: String) = safeApiCall { apiService.requestUser(userId, ticket) }
    /**
     * The terms type and the value 2 are fixed in this call; callers cannot choose them.
     */
    suspend fun setTermsOfAgreement() = safeApiCall {
        apiService.updateTerms(UserClientTermsOfAgreementUpdateResponse("TERMS_OF_AGREEMENT", 2))
    }

    /* MODIFICAR DATOS DE USUARIO */
    suspend fun updateUser(name: String, phone: String) = safeApiCall { apiService.updateUser(UserUpdateRequest(name, phone)) }
    /**
     * setAppName and updateAppName build the same AppNameRequest and differ only in the endpoint
     * they call.
     */
    suspend fun setAppName(userId: String, appName: String) = safeApiCall { apiService.setAppName(userId, AppNameRequest(appName)) }
    suspend fun updateAppName(userId: String, appName: String) = safeApiCall { apiService.updateAppName(userId, AppNameRequest(appName)) }

    /* NOTIFICACION */
    suspend fun registerDeviceToken(deviceToken: String, enabled: Boolean) = safeApiCall { apiService.registerDeviceToken(DeviceTokenRequest(deviceToken, enabled)) }

}
