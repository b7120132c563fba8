/*
 * Adds the current user to a group through the repository and logs the attempt as a
 * try_update_user_group analytics event with a success flag. After a successful add, it logs in
 * again with the refresh token. The caller gets success only if both repository calls succeed;
 * otherwise it gets the error from whichever call failed first.
 */
package usergroup

import android.os.Bundle
import app.livedata.ErrorResult
import app.livedata.RepositoryResult
import app.livedata.SuccessResult
import app.logging.Logger2
import com.telvania.user.common.data.model.user.UserRepository
import analytics.AnalyticsLogger

class UserGroupUpdater(private val userRepository: UserRepository) {

    suspend fun updateUserGroup(): RepositoryResult<Unit> {
        when (val result = userRepository.addToGroup()) {
            is SuccessResult<Unit> -> {
                Logger2.info("Successfully added to group")

                val bundle = Bundle()
                bundle.putBoolean("success", true)
                AnalyticsLogger.logEvent(bundle, "try_update_user_group")

                // The analytics event has already recorded success at this point, even if this
                // re-login then fails.
                return when (val loginResult = userRepository.loginWithRefreshToken()) {
                    is SuccessResult -> SuccessResult(Unit, null)
                    is ErrorResult -> ErrorResult(loginResult.repositoryError)
                }
            }
            is ErrorResult -> {
                val bundle = Bundle()
                bundle.putBoolean("success", false)
                AnalyticsLogger.logEvent(bundle, "try_update_user_group")

                return result
            }
        }
    }

}
