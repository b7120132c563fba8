/*
 * Logs the resolved user status and publishes it as a SUCCESS resource, with no error, on the view
 * model's userStatusLiveData.
 */
package nextstep

import app.logging.Logger2 as Logger
import app.resource.NssaResource
import app.resource.ResourceStatus
import user.status.ResolvedStatus as UserStatus

/**
 * Success handler.
 */

class UserStatusSuccessHandler(private val viewModel: UserStatusViewModel) : (UserStatus) -> Unit {

    override operator fun invoke(it: UserStatus) {
        // Logs the whole status through toString.
        Logger.debug(it.toString())
        // Setting value directly requires the main thread.
        viewModel.userStatusLiveData.value = NssaResource(ResourceStatus.SUCCESS, it, null)
    }

}
