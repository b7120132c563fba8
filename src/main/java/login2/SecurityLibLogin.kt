/*
 * Logs in to the security library by fetching a username, authenticating it with the stored access
 * token, and then requesting device info. Every outcome from the library comes back as a
 * SuccessResult holding a NavAction, and only a failure to fetch the username becomes an
 * ErrorResult. Idle is returned only when both library calls succeed, and performLogin in
 * SelbeRenInteraction treats it as the cue to rerun the card read; any NavResult ends that read as
 * a login failure.
 */
package login2

import app.auth.AuthModule
import app.auth.AuthFetcher
import app.logging.Logger2
import app.navstate.NavAction
import app.livedata.ErrorResult
import app.livedata.RepositoryResult
import app.livedata.SuccessResult
import app.user3.EncryptedUserPrefs

class SecurityLibLogin(
    private val cargaSubeAuthRepository: AuthFetcher,
    private val securityLibAuthRepository: AuthModule,
    private val userInfo: EncryptedUserPrefs) {

    suspend fun authenticate(): RepositoryResult<NavAction> {
        return when (val username = cargaSubeAuthRepository.fetchAuth()) {
            is SuccessResult -> {
                Logger2.debug("Starting Security Library username and password authentication")
                val usernamePasswordSdkResponse =
                    securityLibAuthRepository.authenticate(
                        username.value, userInfo.getAccessToken())
                when (usernamePasswordSdkResponse) {
                    // A null response is reported as Denied inside a SuccessResult, not as an
                    // ErrorResult.
                    null -> {
                        val navResult = NavAction.NavResult.Denied
                        return SuccessResult(navResult, null)
                    }
                    else -> when {
                        usernamePasswordSdkResponse.success -> {
                            // Device info is requested only after authentication has succeeded,
                            // and its success alone decides between Idle and Granted.
                            val deviceInfoSdkResponse = securityLibAuthRepository.deviceInfo()
                            return when {
                                deviceInfoSdkResponse.success -> SuccessResult(NavAction.Idle, null)
                                else -> {
                                    Logger2.error("Can not login with token")
                                    SuccessResult(NavAction.NavResult.Granted, null)
                                }
                            }
                        }
                        else -> {
                            // A failed authentication is mapped by its code: 917514 gives Pending,
                            // 917515 gives Dismissed, and any other code is logged and gives
                            // Granted.
                            val navResult: NavAction = when (usernamePasswordSdkResponse.code) {
                                917514 -> {
                                    Logger2.error("Unsupported security module version error")
                                    NavAction.NavResult.Pending
                                }
                                917515 -> {
                                    Logger2.error("Exceeded user quantity limit error")
                                    NavAction.NavResult.Dismissed
                                }
                                else -> {
                                    Logger2.error("Security library authentication result error code: ${usernamePasswordSdkResponse.code}")
                                    NavAction.NavResult.Granted
                                }
                            }
                            return SuccessResult(navResult, null)
                        }
                    }
                }
            }
            is ErrorResult -> ErrorResult(username.repositoryError)
        }
    }

}
