/*
 * Wraps each user and login call of the two API clients in a `when` over its result: an
 * `ApiSuccess` becomes a `SuccessResult`, sometimes after reading its value as a response type and
 * writing fields to `EncryptedUserPrefs`, and any `ApiError` not caught earlier goes to
 * `mapResponse`. Several methods catch `ApiError.ServerFailure` first and turn certain server
 * codes into a successful result that carries a status, so the caller gets those failures as data.
 * The password and refresh-token logins save the returned tokens, and the refresh-token login
 * reads its token from the prefs under a fixed key. `getUserStatus2` writes the profile fields
 * before calling `loadUser`.
 */
package com.telvania.user.common.data.model.user

import app.config.AppConfig
import app.core.putPreference
import app.core.removePreference
import app.livedata.ApiResult as ApiError
import app.livedata.ApiSuccess
import app.livedata.EmptyError
import app.livedata.ErrorResult
import app.livedata.RepositoryResult
import app.livedata.SuccessResult
import app.logging.Logger2
import app.storage2.ApiResponseMapper
import app.login2.LoginWithCredentialsAction
import app.login2.LoginWithRefreshTokenAction
import app.login2.UserLoginApiDataSource
import app.user2.UserApiClient
import app.user3.EncryptedUserPrefs
import app.user3.LoginStatus
import app.user3.User
import com.telvania.nssacommons.api.user.model.GetUserResponse
import com.telvania.nssacommons.api.user.model.LegalInformationResponse
import com.telvania.nssacommons.api.user.model.UserAdditionalData
import com.telvania.nssacommons.api.user.model.UserData
import com.telvania.user.common.data.api.user_login.model.StartLoginResponse
import com.squareup.phrase.Phrase

/**
 * Turns the Outcome of each user and login API call into a repository result, and keeps the profile and tokens
 * returned by the server in the encrypted user prefs. Any API error not handled explicitly in a
 * method goes through the inherited mapResponse.
 */
class UserRepository constructor(
    val userInfo: EncryptedUserPrefs,
    val userApiDataSource: UserApiClient,
    val userLoginApiDataSource: UserLoginApiDataSource
) : ApiResponseMapper() {

    /**
     * Calls `setTermsOfAgreement` and ignores any returned value, so only success or failure
     * reaches the caller.
     */
    suspend fun fetchPendingTasks(): RepositoryResult<Unit> {
        return when (val result = userApiDataSource.setTermsOfAgreement()) {
            is ApiSuccess -> {
                SuccessResult(Unit)
            }
            is ApiError -> mapResponse(result)
        }
    }

    /**
     * Calls `fetchUserGroup` and, only on success, removes two stored keys.
     */
    suspend fun addToGroup(): RepositoryResult<Unit> {
        return when (val result = userApiDataSource.fetchUserGroup()) {
            is ApiSuccess -> {
                Logger2.info("Successfully added to group")

                with(userInfo) {
                    // Both removals run only after the server call succeeds, so on failure the
                    // stored access and Firebase values stay as they were.
                    encryptedPrefs.removePreference("PREMAIN_USER_ACCESS_TOKEN_KEY")
                    encryptedPrefs.removePreference("PREMAIN_USER_FIREBASE_TOKEN_KEY")
                }

                SuccessResult(Unit)
            }
            is ApiError -> mapResponse(result)
        }
    }


    /**
     * Sends the token and the enabled flag to `registerDeviceToken` and reports only whether the
     * call succeeded.
     */
    suspend fun acceptTerms(token: String, isEnabled: Boolean): RepositoryResult<Unit> {
        return when (val result = userApiDataSource.registerDeviceToken(
                deviceToken = token,
                enabled = isEnabled
        )) {
            is ApiSuccess -> {
                SuccessResult(Unit)
            }
            is ApiError -> mapResponse(result)
        }
    }

    /**
     * Fetches the user, stores the profile fields in the encrypted prefs and returns the reloaded
     * `User` with the pending-task fields of the response.
     */
    suspend fun getUserStatus2(): RepositoryResult<UserAndPendingTasksStatus> {
        return when (val result = userApiDataSource.fetchUser()) {
            is ApiSuccess -> {
                with(result) {
                    // A null value yields `ErrorResult(EmptyError())` through a non-local return
                    // from the inline `with`, so none of the prefs writes below happen.
                    val response = result.value as GetUserResponse? ?: return ErrorResult(EmptyError())

                    // Missing name, last name and alias become empty strings, while the email is
                    // stored exactly as received.
                    val name = response.user.name.orEmpty()
                    val lastName = response.user.lastName.orEmpty()
                    val alias = response.user.alias.orEmpty()
                    val email = response.user.email
                    // The code takes `registerDate` to begin with YYYY-MM-DD: characters 0–3 give
                    // the year, 5–6 the month and 8–9 the day, so YYYY-MM-DD... becomes
                    // DD-MM-YYYY. A string shorter than ten characters makes `substring` throw.
                    val registrationDate = Phrase.from("{day}-{month}-{year}").run {
                        put("day", response.registerDate.substring(8, 10))
                        put("month", response.registerDate.substring(5, 7))
                        put("year", response.registerDate.substring(0, 4))

                        format()
                    }.toString()
                    // This is true for every status except `NONE`.
                    val timDataStatus = response.user.userStatus != UserData.UserStatus.NONE
                    val phone = response.user.phoneNumber.orEmpty()
                    with(userInfo) {
                        encryptedPrefs.putPreference("PREMAIN_USER_FIRSTNAME_KEY", name)
                        encryptedPrefs.putPreference("PREMAIN_USER_LASTNAME_KEY", lastName)
                        encryptedPrefs.putPreference("PREMAIN_USER_ALIAS_KEY", alias)
                        encryptedPrefs.putPreference("PREMAIN_USER_EMAIL_KEY", email)
                        encryptedPrefs.putPreference("PREMAIN_USER_REG_DATE_KEY", registrationDate)
                        // `commit()` writes synchronously, and its boolean result is ignored here.
                        encryptedPrefs.edit().putBoolean("WITH_PENDING_STEPS_KEY", timDataStatus).commit()
                        encryptedPrefs.putPreference("PREMAIN_USER_PHONENUMBER_KEY", phone)
                    }

                    // `loadUser` runs only after all the writes above. The three pending-task
                    // fields are copied directly from the response.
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

    /**
     * Passes `type` and `code` to `fetchRequestUser` and returns only the `description` of the
     * `LegalInformationResponse`. A null value returns `EmptyError` from inside the constructor
     * argument.
     */
    suspend fun getLegalInformation(type: Int, code: String): RepositoryResult<String> {
        return when (val result = userApiDataSource.fetchRequestUser(type, code)) {
            is ApiSuccess -> {
                SuccessResult(
                    (result.value as LegalInformationResponse? ?: return ErrorResult(EmptyError())).description
                )
            }
            is ApiError -> mapResponse(result)
        }
    }

    /**
     * Sends the name together with `AppConfig.applicationName` to `setAppName`.
     */
    suspend fun signUpUser(name: String): RepositoryResult<Unit> {
        return when (val result = userApiDataSource.setAppName(
                name,
                AppConfig.applicationName
        )) {
            is ApiSuccess -> {
                Logger2.info("Successfull user signup")
                SuccessResult(Unit)
            }
            is ApiError -> mapResponse(result)
        }
    }

    /**
     * Sends the email together with the application name to `updateAppName`.
     */
    suspend fun requestEmailValidation(email: String): RepositoryResult<Unit> {
        return when (val result = userApiDataSource.updateAppName(
                email = email, appName = AppConfig.applicationName
        )) {
            is ApiSuccess -> {
                SuccessResult(Unit)
            }
            is ApiError -> mapResponse(result)
        }
    }

    /**
     * Registers a new user: the four values go, in this order, to the e-mail, password, phone
     * number and mobile (reCAPTCHA) token of the registration request.
     */
    suspend fun updateUserProfile(firstName: String, lastName: String, alias: String, email: String): RepositoryResult<Unit> {
        // The client id and the application name come from `AppConfig`, not from the arguments.
        return when (val result = userApiDataSource.fetchNewUser(
                custClientIdEmailParameter = AppConfig.applicationName,
                email = firstName,
                password = lastName,
                phoneNumber = alias,
                mobileToken = email,
                clientId = AppConfig.clientId
        )) {
            is ApiSuccess -> {
                SuccessResult(Unit)
            }
            is ApiError -> mapResponse(result)
        }
    }

    /**
     * The action is passed to `execute` as a bound function reference, so `execute` decides when,
     * and whether, it runs.
     */
    suspend fun loginWithPassword(identifier: String, password: String, remember: Boolean, devID: String): RepositoryResult<LoginStatus> {
        return when (val result = userLoginApiDataSource.execute(
            LoginWithCredentialsAction(
                userLoginApiDataSource,
                rememberMe = remember,
                password = password,
                deviceId = devID,
                username = identifier
            )::invoke
        )) {
            is ApiSuccess -> {
                // With a null value no tokens are saved and `EmptyError` is returned.
                val lr = result.value as StartLoginResponse? ?: return ErrorResult(EmptyError())
                Logger2.info("Successfully logged in using password")
                userInfo.saveTokens(lr.accessToken, lr.refreshToken, lr.firebaseToken)
                SuccessResult(LoginStatus.LOGGED_IN)
            }
            is ApiError.ServerFailure -> {
                // Only `ACCOUNT_IS_NOT_FULLY_SET_UP` becomes a success with `NOT_VALIDATED`, and
                // other codes go to `mapResponse`. This branch has to precede the general
                // `ApiError` branch, because `when` takes the first one that matches.
                when (result.response.code) {
                    "ACCOUNT_IS_NOT_FULLY_SET_UP" -> {
                        SuccessResult(LoginStatus.NOT_VALIDATED)
                    }
                    else -> {
                        mapResponse(result)
                    }
                }
            }
            is ApiError -> mapResponse(result)
        }
    }

    suspend fun loginWithRefreshToken(): RepositoryResult<LoginStatus> {
        // If the key is absent, `getString` returns the empty default, so the refresh login is
        // still attempted in that case.
        val r = userInfo.encryptedPrefs.getString("PREMAIN_USER_REFRESH_TOKEN_KEY", "")!!

        return when (val result = userLoginApiDataSource.execute(LoginWithRefreshTokenAction(userLoginApiDataSource, r)::invoke)) {
            is ApiSuccess -> {
                with(result) {
                    val lr = result.value as StartLoginResponse? ?: return ErrorResult(EmptyError())
                    // The returned tokens are saved in the same way as after a password login.
                    userInfo.saveTokens(lr.accessToken, lr.refreshToken, lr.firebaseToken)
                    SuccessResult(LoginStatus.LOGGED_IN)
                }
            }
            is ApiError -> mapResponse(result)
        }
    }

    /**
     * Updates the profile: the two values are sent as the user's alias and phone number.
     */
    suspend fun validateEmail(email: String, code: String): RepositoryResult<Unit> {
        return when (val result = userApiDataSource.updateUser(
                name = email,
                phone = code
        )) {
            is ApiSuccess -> {
                SuccessResult(Unit)
            }
            is ApiError -> mapResponse(result)
        }
    }


    /**
     * Sends the three values as document number, gender and process id, and returns the outcome as
     * a `DniValidation` rather than as an error for the known server failures.
     */
    suspend fun validateDni(dni: String, gender: String, procedure: String): RepositoryResult<DniValidation> {
        return when (val result = userApiDataSource.fetchValidateRenaperData(
                documentNumber = dni,
                gender = gender,
                processId = procedure
        )) {
            is ApiSuccess -> {
                // The name comes from a `GetUserResponse`, and the first and last names are joined
                // by one space, so if both are missing `fullName` is a single space.
                val dg = result.value as GetUserResponse? ?: return ErrorResult(EmptyError())

                Logger2.info("DNI data successfully validated")

                SuccessResult(
                    DniValidation(
                        fullName = "${dg.user.name.orEmpty()} ${dg.user.lastName.orEmpty()}",
                        result = DniValidation.Result(type = DniValidation.Result.Type.SUCCESS, message = "")
                    )
                )
            }
            is ApiError.ServerFailure -> {
                // Every `ServerFailure` ends as a `SuccessResult` with an empty `fullName`, and
                // the server message is passed through whatever the code is.
                val msg = result.response.message
                SuccessResult(
                    DniValidation(
                        fullName = "",
                        result = DniValidation.Result(
                            // Maps the API error code to a validation result type
                            type = when (result.response.code) {

                                "RENAPER_DATA_INVALID_DOCUMENT_ERROR_V2" -> {
                                    DniValidation.Result.Type.DNI_VERSION_ERROR
                                }
                                "BAD_REQUEST" -> {
                                    // These three codes share the generic `ERROR` type, which the
                                    // `else` branch also gives.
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
                                    // Any code not listed is logged and still maps to `ERROR`, so
                                    // an unknown server code is returned as data and not as a
                                    // failed result.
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

    /**
     * Sends the image to `fetchValidateRenaperSelfie`. A server failure becomes a `SelfieError`
     * carrying the server message inside a `SuccessResult`, and any other error goes to
     * `mapResponse`.
     */
    suspend fun validateSelfie(image: String): RepositoryResult<SelfieResult> {
        return when (val result = userApiDataSource.fetchValidateRenaperSelfie(
                image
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
     * `validateSelfie` returns only the two subclasses below.
     */
    abstract class SelfieResult

    class SelfieSuccess() : SelfieResult()

    class SelfieError(val message: String) : SelfieResult()

    /**
     * Returned by `getUserStatus2`, pairing the reloaded `User` with the status fields of the same
     * `GetUserResponse`.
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
