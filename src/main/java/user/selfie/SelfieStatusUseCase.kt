/*
 * Turns the user status from the repository into a SelfieStatus result. A failed fetch passes its
 * repository error on, and a status with no category becomes an EmptyError. Otherwise the status
 * category and the additional data type together pick the selfie state and message. It must be
 * called from a coroutine, since it suspends on the repository.
 */
package user.selfie

import app.livedata.EmptyError
import app.livedata.ErrorResult
import app.livedata.RepositoryResult
import app.livedata.SuccessResult
import app.logging.Logger2
import app.user3.UserStatusCategory
import com.telvania.nssacommons.api.user.model.UserAdditionalData
import com.telvania.user.common.data.model.user.SelfieStatus
import com.telvania.user.common.data.model.user.UserRepository

class SelfieStatusUseCase(private val userRepository: UserRepository) {

    suspend fun loadSelfieStatus(): RepositoryResult<SelfieStatus> {
        val result = userRepository.getUserStatus2()
        if (result !is SuccessResult) {
            // A result that is neither success nor error is treated as impossible and throws.
            if (result !is ErrorResult) throw NoWhenBranchMatchedException()
            return ErrorResult(result.repositoryError)
        }
        val userStatus = result.value
        val userState = userStatus.user
        val pendingTasksStatus = userStatus.pendingTasksStatus
        val userStatusCategory =
            UserStatusCategory.Mapping.fromUserStatus(pendingTasksStatus.userStatus)
        // A status with no category mapping yields EmptyError() instead of a selfie status.
        if (userStatusCategory == null) {
            Logger2.error("Unknown user data: $userState")
            return ErrorResult(EmptyError());
        }
        val additionalData = pendingTasksStatus.additionalData
        val content = "${userState.firstName} ${userState.lastName}"
        // Only PENDING and ERROR look at the additional data type; every other category counts as
        // success.
        val status: SelfieStatus.Status = when (userStatusCategory) {
            UserStatusCategory.PENDING -> {
                when (additionalData.type) {
                    UserAdditionalData.Type.RENAPER_UNAVAILABLE_ERROR -> SelfieStatus.Status.RENAPER_UNAVAILABLE_ERROR
                    else -> SelfieStatus.Status.PENDING
                }
            }
            UserStatusCategory.ERROR -> {
                when (additionalData.type) {
                    UserAdditionalData.Type.RENAPER_NOHIT_ERROR -> SelfieStatus.Status.RENAPER_NOT_MATCH
                    else -> SelfieStatus.Status.ON_ERROR
                }
            }
            else -> SelfieStatus.Status.ON_SUCCESS
        }
        // The message depends only on the data type: NONE gives an empty string, a no-hit error
        // puts the user's first and last name before the additional data message, and any other
        // type passes that message through.
        val message = when (additionalData.type) {
            UserAdditionalData.Type.NONE -> ""
            UserAdditionalData.Type.RENAPER_NOHIT_ERROR -> "${content} ${additionalData.message}"
            else -> "${additionalData.message}"
        }
        return SuccessResult(
            SelfieStatus(
                status, message
            ),
            null
        );
    }
}
