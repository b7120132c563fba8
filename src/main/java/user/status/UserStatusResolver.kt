/*
 * Turns the stored session and the remote user status into a ResolvedStatus wrapped in a
 * RepositoryResult. Without a refresh token it returns NoneStatus and makes no repository call.
 * Otherwise it fetches the status and picks VerifyEmailStatus, NoActionRequiredStatus or
 * VerifiedFlagStatus.
 */
package user.status

import app.livedata.ErrorResult
import app.livedata.RepositoryResult
import app.livedata.SuccessResult
import com.telvania.nssacommons.api.user.model.UserData
import com.telvania.user.common.data.model.user.UserRepository

class UserStatusResolver(
    val userRepository: UserRepository
) {
    suspend fun resolveUserStatus(): RepositoryResult<ResolvedStatus> {
        // An absent key yields the empty default, so a missing token and an empty token both skip
        // the fetch.
        return if (!userRepository.userInfo.encryptedPrefs.getString("PREMAIN_USER_REFRESH_TOKEN_KEY", "").isNullOrEmpty()) {
            val result = userRepository.getUserStatus2()
            // A SuccessResult is mapped to a status, while an ErrorResult is rewrapped with the
            // same repositoryError so its type fits ResolvedStatus.
            when (result) {
                is SuccessResult -> {
                    val userAndPendingTasksStatus = result.value
                    val pendingTasksStatus = userAndPendingTasksStatus.pendingTasksStatus
                    SuccessResult(
                        when (pendingTasksStatus.userStatus) {
                            UserData.UserStatus.REQUIRES_VERIFY_EMAIL -> VerifyEmailStatus(
                                userAndPendingTasksStatus.user.email
                            )
                            UserData.UserStatus.NONE -> NoActionRequiredStatus()
                            else -> VerifiedFlagStatus(pendingTasksStatus.onboardingInProgress)
                        },
                        null
                    )
                }
                is ErrorResult -> ErrorResult(result.repositoryError)
            }
        } else {
            SuccessResult(NoneStatus(), null)
        }
    }
}
