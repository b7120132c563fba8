/*
 * Turns an ErrorInfo into an ERROR resource, with no data and the mapped error state, and
 * publishes it on the view model's userStatusLiveData.
 */
package nextstep

import app.livedata.ErrorInfo
import app.resource.NssaResource
import app.resource.ResourceStatus
import app.viewmodel.toErrorState

/**
 * Error handler.
 */

class UserStatusErrorHandler(private val viewModel: UserStatusViewModel) : (ErrorInfo) -> Unit {

    override operator fun invoke(it: ErrorInfo) {
        val errorState = toErrorState(it)
        // Setting LiveData.value directly requires the main thread.
        viewModel.userStatusLiveData.value = NssaResource(ResourceStatus.ERROR, null, errorState)
    }

}
