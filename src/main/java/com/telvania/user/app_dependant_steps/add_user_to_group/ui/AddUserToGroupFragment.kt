package com.telvania.user.app_dependant_steps.add_user_to_group.ui

import accountvalidation.NavigationHelper
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import app.resource.NssaResource
import com.telvania.user.R
import login.group.AddUserRepeatLoginAction
import login.group.BaseGroupLoginFragment
import login.group.ErrorStateLambda
import login.group.GroupLoginViewModel
import login.group.SuccessStateLambda

internal class AddUserToGroupFragment : BaseGroupLoginFragment() {

    /**
     * Fragment-scoped, so one instance serves both resultNssaResourceLiveData and startProcess.
     */
    private val viewModelDelegate = viewModels<GroupLoginViewModel>()

    override fun resultNssaResourceLiveData(): LiveData<NssaResource<out Any, out Any>> =
        viewModelDelegate.value.result

    override fun startProcess() {
        with(viewModelDelegate.value) {
            // Posting loading before the call means observers of result see the loading state
            // first, ahead of any success or error value.
            result.value = NssaResource.loading<Any, Any>()
            // The first parameter keeps its default value.
            callRepositoryMethod2(
                repositoryMethod = AddUserRepeatLoginAction(this, null),
                successAction = SuccessStateLambda(this),
                errorAction = ErrorStateLambda(this)
            )
        }
    }

    /**
     * The resource content is not read, so every success leads to the same navigation.
     */
    override fun onSuccess(resultNssaResource: NssaResource<out Any, out Any>) {
        NavigationHelper.navigate(
            R.id.action_showAddUserSuccessFragment, findNavController()
        )
    }
}
