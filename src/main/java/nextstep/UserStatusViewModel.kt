package nextstep

import androidx.lifecycle.E_2
import app.resource.NssaResource
import app.viewmodel.ErrorState
import appupdate.BaseAuthViewModel
import user.status.UserStatus
import user.status.UserStatusResolver

class UserStatusViewModel(
    val getUserStatusNavigationTargetUseCase: UserStatusResolver
) : BaseAuthViewModel() {

    /**
     * Both handlers write here and the last write wins, so observers see only the latest result.
     */
    val userStatusLiveData = E_2<NssaResource<UserStatus, ErrorState>>()

}
