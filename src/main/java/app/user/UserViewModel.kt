/*
 * Holds the user repository and the resultLiveData that SuccessLambda and ErrorLambda write their
 * results into.
 */
package app.user

import app.livedata.SingleEventLiveData
import app.resource.NssaResource
import app.viewmodel.ErrorState
import appupdate.BaseAuthViewModel
import com.telvania.user.common.data.model.user.UserRepository

class UserViewModel(val userRepository: UserRepository) : BaseAuthViewModel() {

    val resultLiveData = SingleEventLiveData<NssaResource<Void, ErrorState>>()
}
