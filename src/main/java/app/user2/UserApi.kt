/*
 * Declares the Retrofit interface for user-account calls: legal texts, email verification and
 * password reset, registration, profile, group and terms updates, identity-data and selfie
 * validation, fetching the user, and registering a device token. Every method is a suspend
 * function returning Response, so non-2xx replies arrive as values rather than exceptions and
 * callers must check isSuccessful before reading a body. Request objects go out as the body
 * through the converter Retrofit is built with.
 */
package app.user2

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import com.telvania.nssacommons.api.user.model.AppNameRequest
import com.telvania.nssacommons.api.user.model.DeviceTokenRequest
import com.telvania.nssacommons.api.user.model.GetUserResponse
import com.telvania.nssacommons.api.user.model.LegalInformationResponse
import com.telvania.nssacommons.api.user.model.NewUserRegistrationRequest
import com.telvania.nssacommons.api.user.model.UserClientTermsOfAgreementUpdateResponse
import com.telvania.nssacommons.api.user.model.UserGroupRequest
import com.telvania.nssacommons.api.user.model.UserUpdateRequest
import com.telvania.nssacommons.api.user.model.ValidateRenaperDataV2Request
import com.telvania.nssacommons.api.user.model.ValidateRenaperSelfieImageV2Request

interface UserApi {
    @Headers(
        "Accept:application/json",
        "Content-Type:application/json;"
    )
    /**
     * Both arguments become query parameters, so version 2 with type "x" requests
     * v2/get-legal-information?version=2&type=x.
     */
    @GET("v2/get-legal-information")
    suspend fun getLegalInformation(
        @Query("version") version: Int,
        @Query("type") type: String
    ): Response<LegalInformationResponse>

    /**
     * The email fills the {email} path segment; since encoded is not set, Retrofit URL-encodes it,
     * so characters such as + or / are escaped rather than splitting the path.
     */
    @POST("v2/verifyEmail/{email}")
    suspend fun verifyEmail(
        @Path("email") email: String,
        @Body appNameRequest: AppNameRequest
    ): Response<Unit>

    @POST("v2/resetPassword/{email}")
    suspend fun resetPassword(
        @Path("email") email: String,
        @Body appNameRequest: AppNameRequest
    ): Response<Unit>

    @Headers(
        "Accept:application/json",
        "Content-Type:application/json;"
    )
    /**
     * Registration uses PUT while the profile update below uses POST, so swapping the annotations
     * would hit different server routes.
     */
    @PUT("v2/newUser")
    suspend fun registerNewUser(
        @Body newUserRegistrationRequest: NewUserRegistrationRequest
    ): Response<Unit>

    @Headers(
        "Accept:application/json",
        "Content-Type:application/json;"
    )
    @POST("v2/user")
    suspend fun updateUser(
        @Body userUpdateRequest: UserUpdateRequest
    ): Response<Unit>

    @Headers(
        "Accept:application/json",
        "Content-Type:application/json;"
    )
    @PUT("v2/userGroup")
    suspend fun updateUserGroup(
        @Body userGroupRequest: UserGroupRequest
    ): Response<Unit>

    @Headers(
        "Accept:application/json",
        "Content-Type:application/json;"
    )
    /**
     * The object is sent as the request body despite its type name; the reply carries no body,
     * only a status code.
     */
    @POST("v2/userClientTermsOfAgreementUpdate")
    suspend fun updateTermsOfAgreement(
        @Body userClientTermsOfAgreementUpdateResponse: UserClientTermsOfAgreementUpdateResponse
    ): Response<Unit>

    @Headers(
        "Accept:application/json",
        "Content-Type:application/json;"
    )
    /**
     * Unlike the other validation and update calls, this one returns a GetUserResponse body that
     * callers read from the Response on success.
     */
    @POST("v2/validateRenaperData")
    suspend fun validateRenaperData(
        @Body validateRenaperDataV2Request: ValidateRenaperDataV2Request
    ): Response<GetUserResponse>

    @Headers(
        "Accept:application/json",
        "Content-Type:application/json;"
    )
    /**
     * Returns Unit, so only the status code tells the caller whether the selfie was taken for
     * asynchronous processing.
     */
    @POST("v2/validateRenaperSelfieAsync")
    suspend fun validateRenaperSelfieAsync(
        @Body validateRenaperSelfieImageV2Request: ValidateRenaperSelfieImageV2Request
    ): Response<Unit>

    /**
     * Takes no arguments, so the server must identify the user from whatever credentials the HTTP
     * client attaches.
     */
    @GET("v2/user")
    suspend fun getUser(): Response<GetUserResponse>

    @POST("v2/deviceToken")
    suspend fun registerDeviceToken(
        @Body deviceTokenRequest: DeviceTokenRequest
    ): Response<Unit>
}
