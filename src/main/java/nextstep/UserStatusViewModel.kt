package nextstep

import androidx.lifecycle.MutableLiveData
import app.resource.NssaResource
import app.viewmodel.ErrorState
import appupdate.BaseAuthViewModel
import user.status.ResolvedStatus as UserStatus
import user.status.UserStatusResolver

class UserStatusViewModel(
    val getUserStatusNavigationTargetUseCase: UserStatusResolver
) : BaseAuthViewModel() {

    /**
     * Both handlers write here and the last write wins, so observers see only the latest result.
     */
    val userStatusLiveData = MutableLiveData<NssaResource<UserStatus, ErrorState>>()

    /**
     * Asks the server for the user's status (GET v2/user, through the resolver); the handlers
     * post the resolved status or the error to userStatusLiveData.
     */
    fun start() {
        callRepositoryMethod2(
            repositoryMethod = GetUserStatusNavigationTargetLambda(this)::invoke,
            onResult = UserStatusSuccessHandler(this),
            onError = UserStatusErrorHandler(this)
        )
    }
}
