package com.telvania.user.common.data.model.user

import app.config.AppConfig
import formatting.TemplateFormatter
import app.core.putPreference
import app.core.removePreference
import app.network.ApiError
import app.livedata.ApiSuccess
import app.livedata.EmptyError
import app.livedata.ErrorResult
import app.livedata.Outcome
import app.livedata.SuccessResult
import app.logging.Logger2
import app.storage2.ApiResponseMapper
import app.user2.DeviceTokenLambda
import app.user2.FetchUserGroupLambda
import app.user2.FetchUserLambda
import app.user2.RegisterUserLambda
import app.user2.SetAppNameLambda
import app.user2.UpdateAppNameLambda
import app.user2.UpdateTermsLambda
import app.user2.UpdateUserLambda
import app.user2.UserApiClient
import app.user2.UserRequestLambda
import app.user2.ValidateRenaperDataLambda
import app.user2.ValidateRenaperSelfieLambda
import app.user3.EncryptedUserPrefs
import app.user3.LoginStatus
import app.user3.User
import com.telvania.nssacommons.api.user.model.GetUserResponse
import com.telvania.nssacommons.api.user.model.LegalInformationResponse
import com.telvania.nssacommons.api.user.model.UserAdditionalData
import com.telvania.nssacommons.api.user.model.UserData
import com.telvania.user.common.data.api.user_login.model.StartLoginResponse
import userlogin.PasswordLoginLambda
import userlogin.RefreshTokenLoginLambda
import userlogin.UserLoginApiDataSource

/**
 * Wraps the user and login API calls into Outcome values, and keeps the profile and tokens
 * returned by the server in the encrypted user prefs. Any API error not handled explicitly in a
 * method goes through the inherited mapResponse.
 */
class UserRepository constructor(
    val userInfo: EncryptedUserPrefs,
    val userApiDataSource: UserApiClient,
    val userLoginApiDataSource: UserLoginApiDataSource
) : ApiResponseMapper() {

    /**
     * Only success or failure matters here. The response value is discarded and callers get Unit.
     */
    suspend fun fetchPendingTasks(): Outcome {
        return when (val result = userApiDataSource.execute(UpdateTermsLambda(userApiDataSource))) {
            is ApiSuccess -> {
                SuccessResult(Unit)
            }
            is ApiError -> mapResponse(result)
        }
    }

    suspend fun addToGroup(): Outcome {
        return when (val result = userApiDataSource.execute(FetchUserGroupLambda(userApiDataSource))) {
            is ApiSuccess -> {
                Logger2.info("Successfully added to group")

                with(userInfo) {
                    // After joining the group, the stored access and Firebase tokens are dropped.
                    // The refresh token key is left in place.
                    encryptedPrefs.removePreference("PREMAIN_USER_ACCESS_TOKEN_KEY")
                    encryptedPrefs.removePreference("PREMAIN_USER_FIREBASE_TOKEN_KEY")
                }

                SuccessResult(Unit)
            }
            is ApiError -> mapResponse(result)
        }
    }


    suspend fun acceptTerms(token: String, isEnabled: Boolean): Outcome {
        return when (val result = userApiDataSource.execute(
            DeviceTokenLambda(
                userApiDataSource = userApiDataSource, deviceToken = token,
                notificationsEnabled = isEnabled
            )
        )) {
            is ApiSuccess -> {
                SuccessResult(Unit)
            }
            is ApiError -> mapResponse(result)
        }
    }

    suspend fun getUserStatus2(): Outcome {
        return when (val result = userApiDataSource.execute(FetchUserLambda(userApiDataSource))) {
            is ApiSuccess -> {
                with(result) {
                    // A null body is reported as EmptyError, and then nothing is written to prefs.
                    val response = result.value as GetUserResponse? ?: return ErrorResult(EmptyError())

                    // Missing name, last name, alias and phone are stored as empty strings. Email
                    // is stored as received.
                    val name = response.user.name.orEmpty()
                    val lastName = response.user.lastName.orEmpty()
                    val alias = response.user.alias.orEmpty()
                    val email = response.user.email
                    // Assumes registerDate starts with "YYYY-MM-DD" and reorders it to
                    // "DD-MM-YYYY". A string shorter than 10 characters throws
                    // StringIndexOutOfBoundsException before anything is stored.
                    val registrationDate = TemplateFormatter("{day}-{month}-{year}").run {
                        set("day", response.registerDate.substring(8, 10))
                        set("month", response.registerDate.substring(5, 7))
                        set("year", response.registerDate.substring(0, 4))

                        build()
                    }.toString()
                    val timDataStatus = response.user.userStatus != UserData.UserStatus.NONE
                    val phone = response.user.phoneNumber.orEmpty()
                    with(userInfo) {
                        encryptedPrefs.putPreference("PREMAIN_USER_FIRSTNAME_KEY", name)
                        encryptedPrefs.putPreference("PREMAIN_USER_LASTNAME_KEY", lastName)
                        encryptedPrefs.putPreference("PREMAIN_USER_ALIAS_KEY", alias)
                        encryptedPrefs.putPreference("PREMAIN_USER_EMAIL_KEY", email)
                        encryptedPrefs.putPreference("PREMAIN_USER_REG_DATE_KEY", registrationDate)
                        // This is written with commit(), so it is on disk before this method
                        // returns. The flag is true whenever the server reports any user status
                        // other than NONE.
                        encryptedPrefs.edit().putBoolean("WITH_PENDING_STEPS_KEY", timDataStatus).commit()
                        encryptedPrefs.putPreference("PREMAIN_USER_PHONENUMBER_KEY", phone)
                    }

                    // loadUser runs only after all the prefs writes above. Moving it earlier would
                    // build the user before this response is stored.
                    return SuccessResult(
                        UserAndPendingTasksStatus(
                            user = userInfo.loadUser(),
                            pendingTasksStatus = UserAndPendingTasksStatus.PendingTasksStatus(
                                userStatus = response.user.userStatus,
                                onboardingInProgress = response.onboardingInProgress,
                                additionalData = response.additionalData
                            )
                        )
                    )
                }
            }
            is ApiError -> mapResponse(result)
        }
    }

    suspend fun getLegalInformation(type: Int, code: String): Outcome {
        return when (val result = userApiDataSource.execute(UserRequestLambda(userApiDataSource, type, code))) {
            is ApiSuccess -> {
                // Only the description text of the legal information is returned.
                SuccessResult(
                    (result.value as LegalInformationResponse? ?: return ErrorResult(EmptyError())).description
                )
            }
            is ApiError -> mapResponse(result)
        }
    }

    suspend fun signUpUser(name: String): Outcome {
        return when (val result = userApiDataSource.execute(
            SetAppNameLambda(
                userApiDataSource,
                name,
                AppConfig.applicationName
            )
        )) {
            is ApiSuccess -> {
                Logger2.info("Successfull user signup")
                SuccessResult(Unit)
            }
            is ApiError -> mapResponse(result)
        }
    }

    suspend fun requestEmailValidation(email: String): Outcome {
        return when (val result = userApiDataSource.execute(
            UpdateAppNameLambda(
                userApiDataSource = userApiDataSource,
                username = email, applicationName = AppConfig.applicationName
            )
        )) {
            is ApiSuccess -> {
                SuccessResult(Unit)
            }
            is ApiError -> mapResponse(result)
        }
    }

    suspend fun updateUserProfile(firstName: String, lastName: String, alias: String, email: String): Outcome {
        return when (val result = userApiDataSource.execute(
            RegisterUserLambda(
                userApiDataSource,
                applicationName = AppConfig.applicationName,
                name = firstName,
                lastName = lastName,
                alias = alias,
                email = email,
                clientId = AppConfig.clientId
            )
        )) {
            is ApiSuccess -> {
                SuccessResult(Unit)
            }
            is ApiError -> mapResponse(result)
        }
    }

    suspend fun loginWithPassword(identifier: String, password: String, remember: Boolean, devID: String): Outcome {
        return when (val result = userLoginApiDataSource.execute(
            PasswordLoginLambda(
                userLoginApiDataSource,
                remember,
                password,
                devID,
                identifier
            )
        )) {
            is ApiSuccess -> {
                // Tokens are saved only when the response body is present. A null body returns
                // EmptyError and leaves the stored tokens unchanged.
                val lr = result.value as StartLoginResponse? ?: return ErrorResult(EmptyError())
                Logger2.info("Successfully logged in using password")
                userInfo.saveTokens(lr.accessToken, lr.refreshToken, lr.firebaseToken)
                SuccessResult(LoginStatus.LOGGED_IN)
            }
            is ApiError.ServerFailure -> {
                when (result.response.code) {
                    "ACCOUNT_IS_NOT_FULLY_SET_UP" -> {
                        SuccessResult(LoginStatus.EMAIL_VALIDATION_PENDING)
                    }
                    else -> {
                        mapResponse(result)
                    }
                }
            }
            is ApiError -> mapResponse(result)
        }
    }

    suspend fun loginWithRefreshToken(): Outcome {
        // If no refresh token is stored, the empty default is sent to the server.
        val r = userInfo.encryptedPrefs.getString("PREMAIN_USER_REFRESH_TOKEN_KEY", "")!!

        return when (val result = userLoginApiDataSource.execute(RefreshTokenLoginLambda(userLoginApiDataSource, r))) {
            is ApiSuccess -> {
                with(result) {
                    val lr = result.value as StartLoginResponse? ?: return ErrorResult(EmptyError())
                    // The tokens from this response replace the stored access, refresh and
                    // Firebase tokens.
                    userInfo.saveTokens(lr.accessToken, lr.refreshToken, lr.firebaseToken)
                    SuccessResult(LoginStatus.LOGGED_IN)
                }
            }
            is ApiError -> mapResponse(result)
        }
    }

    suspend fun validateEmail(email: String, code: String): Outcome {
        return when (val result = userApiDataSource.execute(
            UpdateUserLambda(
                userApiDataSource,
                email = email,
                securityCode = code
            )
        )) {
            is ApiSuccess -> {
                SuccessResult(Unit)
            }
            is ApiError -> mapResponse(result)
        }
    }


    suspend fun validateDni(dni: String, gender: String, procedure: String): Outcome {
        return when (val result = userApiDataSource.execute(
            ValidateRenaperDataLambda(
                userApiDataSource,
                documentNumber = dni,
                gender = gender,
                procedure = procedure
            )
        )) {
            is ApiSuccess -> {
                val dg = result.value as GetUserResponse? ?: return ErrorResult(EmptyError())

                Logger2.info("DNI data successfully validated")

                // A successful validation always has the type SUCCESS and an empty message.
                SuccessResult(
                    DniValidation(
                        name = "${dg.user.name} ${dg.user.lastName}",
                        result = DniValidation.Result(type = DniValidation.Result.Type.SUCCESS, message = "")
                    )
                )
            }
            is ApiError.ServerFailure -> {
                val msg = result.response.message
                SuccessResult(
                    DniValidation(
                        name = "",
                        result = DniValidation.Result(
                            // Maps the API error code to a validation result type
                            type = when (result.response.code) {

                                "RENAPER_DATA_INVALID_DOCUMENT_ERROR_V2" -> {
                                    DniValidation.Result.Type.DNI_VERSION_ERROR
                                }
                                "BAD_REQUEST" -> {
                                    DniValidation.Result.Type.ERROR
                                }
                                "RENAPER_NOT_DATA_FOUND" -> {
                                    DniValidation.Result.Type.ERROR
                                }
                                "UNREGISTERED_USER_ERROR" -> {
                                    DniValidation.Result.Type.ERROR
                                }

                                "PERSON_ALREADY_EXISTS" -> {
                                    DniValidation.Result.Type.PERSON_ALREADY_EXISTS
                                }

                                "RENAPER_UNAVAILABLE_ERROR" -> {
                                    DniValidation.Result.Type.RENAPER_ERROR
                                }

                                else -> {
                                    Logger2.error("Tipo de error de validacion de DNI no contemplado")
                                    DniValidation.Result.Type.ERROR
                                }
                            }, message = msg
                        )
                    )
                )
            }

            is ApiError -> mapResponse(result)
        }
    }

    suspend fun validateSelfie(image: String): Outcome {
        return when (val result = userApiDataSource.execute(
            ValidateRenaperSelfieLambda(
                userApiDataSource,
                image
            )
        )) {
            is ApiSuccess -> {
                Logger2.info("Selfie validated successfully")
                SuccessResult(SelfieSuccess())
            }
            is ApiError.ServerFailure -> {
                SuccessResult(SelfieError(result.response.message))
            }
            is ApiError -> mapResponse(result)
        }
    }

    /**
     * The value carried by validateSelfie's SuccessResult is either SelfieSuccess or SelfieError.
     */
    abstract class SelfieResult

    class SelfieSuccess() : SelfieResult()

    class SelfieError(val message: String) : SelfieResult()

    /**
     * Returned by getUserStatus2. It pairs the user loaded from prefs with the server's
     * pending-task fields, passed through unchanged.
     */
    data class UserAndPendingTasksStatus(
        val user: User, val pendingTasksStatus: PendingTasksStatus
    ) {
        data class PendingTasksStatus(
            val userStatus: UserData.UserStatus,
            val onboardingInProgress: Boolean,
            val additionalData: UserAdditionalData
        )
    }
}
