/*
 * Holds the user-group updater and a single-event state stream that SuccessStateLambda and
 * ErrorStateLambda write their results into.
 */
package login.group

import app.livedata.SingleEventLiveData
import app.resource.NssaResource
import app.viewmodel.ErrorState
import appupdate.BaseAuthViewModel
import usergroup.UserGroupUpdater

class GroupLoginViewModel(val addUserToGroupAndRepeatLoginUseCase: UserGroupUpdater) : BaseAuthViewModel() {
    val state = SingleEventLiveData<NssaResource<String, ErrorState>>()
}
