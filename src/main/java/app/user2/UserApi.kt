package app.user2

import Qh.L_2
import Th.a_2
import Th.f_2
import Th.k_2
import Th.o_2
import Th.p_2
import Th.s_2
import Th.t_2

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
    @k_2(
        "Accept:application/json",
        "Content-Type:application/json;"
    )
    @f_2("v2/get-legal-information")
    suspend fun getLegalInformation(
        @t_2("version") version: Int,
        @t_2("type") type: String
    ): L_2<LegalInformationResponse>

    @o_2("v2/verifyEmail/{email}")
    suspend fun verifyEmail(
        @s_2("email") email: String,
        @a_2 appNameRequest: AppNameRequest
    ): L_2<Unit>

    @o_2("v2/resetPassword/{email}")
    suspend fun resetPassword(
        @s_2("email") email: String,
        @a_2 appNameRequest: AppNameRequest
    ): L_2<Unit>

    @k_2(
        "Accept:application/json",
        "Content-Type:application/json;"
    )
    @p_2("v2/newUser")
    suspend fun registerNewUser(
        @a_2 newUserRegistrationRequest: NewUserRegistrationRequest
    ): L_2<Unit>

    @k_2(
        "Accept:application/json",
        "Content-Type:application/json;"
    )
    @o_2("v2/user")
    suspend fun updateUser(
        @a_2 userUpdateRequest: UserUpdateRequest
    ): L_2<Unit>

    @k_2(
        "Accept:application/json",
        "Content-Type:application/json;"
    )
    @p_2("v2/userGroup")
    suspend fun updateUserGroup(
        @a_2 userGroupRequest: UserGroupRequest
    ): L_2<Unit>

    @k_2(
        "Accept:application/json",
        "Content-Type:application/json;"
    )
    @o_2("v2/userClientTermsOfAgreementUpdate")
    suspend fun updateTermsOfAgreement(
        @a_2 userClientTermsOfAgreementUpdateResponse: UserClientTermsOfAgreementUpdateResponse
    ): L_2<Unit>

    @k_2(
        "Accept:application/json",
        "Content-Type:application/json;"
    )
    @o_2("v2/validateRenaperData")
    suspend fun validateRenaperData(
        @a_2 validateRenaperDataV2Request: ValidateRenaperDataV2Request
    ): L_2<GetUserResponse>

    @k_2(
        "Accept:application/json",
        "Content-Type:application/json;"
    )
    @o_2("v2/validateRenaperSelfieAsync")
    suspend fun validateRenaperSelfieAsync(
        @a_2 validateRenaperSelfieImageV2Request: ValidateRenaperSelfieImageV2Request
    ): L_2<Unit>

    @f_2("v2/user")
    suspend fun getUser(): L_2<GetUserResponse>

    @o_2("v2/deviceToken")
    suspend fun registerDeviceToken(
        @a_2 deviceTokenRequest: DeviceTokenRequest
    ): L_2<Unit>
}
