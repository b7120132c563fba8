/*
 * Runs the add-user group login step: startProcess sets the view model's state to loading, then
 * has it call addUserRepeatLogin with success and error lambdas bound to that view model.
 * resultNssaResourceLiveData exposes that same state, and onSuccess moves to the add-user success
 * screen.
 */
package com.telvania.user.app_dependant_steps.add_user_to_group.ui

import accountvalidation.NavigationHelper
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import app.resource.NssaResource
import app.viewmodel.ErrorState
import com.telvania.user.R
import login.group.addUserRepeatLogin
import login.group.BaseGroupLoginFragment
import login.group.ErrorStateLambda
import login.group.GroupLoginViewModel
import login.group.SuccessStateLambda

class AddUserToGroupFragment : BaseGroupLoginFragment() {

    /**
     * The viewModels delegate creates its instance lazily on first access, so startProcess and
     * resultNssaResourceLiveData share one view model and one state.
     */
    private val viewModelDelegate = viewModels<GroupLoginViewModel>()

    override fun resultNssaResourceLiveData(): LiveData<NssaResource<String, ErrorState>> =
        viewModelDelegate.value.state

    override fun startProcess() {
        with(viewModelDelegate.value) {
            // Posting loading before the call means observers of state see the loading state
            // first, ahead of any success or error value.
            state.value = NssaResource.loading()
            // The first parameter keeps its default value.
            callRepositoryMethod2(
                repositoryMethod = { addUserRepeatLogin() },
                onResult = SuccessStateLambda(this),
                onError = ErrorStateLambda(this)
            )
        }
    }

    /**
     * The resource's string data is ignored.
     */
    override fun onSuccess(resultNssaResource: NssaResource<out String, out ErrorState>) {
        NavigationHelper.navigate(
            R.id.action_showAddUserSuccessFragment, findNavController()
        )
    }
}
