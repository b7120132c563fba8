/*
 * Works out which step the user must complete next and sends them from the pre-main home screen to
 * the flow for that step. startProcess puts a loading value on the view model's resultLiveData and
 * starts the fetch, passing the view model's success and error handlers.
 * resultNssaResourceLiveData hands that same LiveData to ProcessStepFragment. onSuccess then maps
 * each listed step to one navigation target.
 */
package com.telvania.user.app_dependant_steps.next_step.ui

import accountvalidation.NavigationHelper
import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.resource.NssaResource
import app.viewmodel.ErrorState
import nextstep.ProcessStepFragment
import steps.NextAppDependantStep
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment
import com.telvania.user.R

class NextAppDependantStepFragment : ProcessStepFragment<NextAppDependantStep>() {

    private val viewModel: NextAppDependantStepViewModel by viewModels()

    override fun onSuccess(resultNssaResource: NssaResource<out NextAppDependantStep, out ErrorState>) {
        val navController = NavHostFragment.findNavController(this)
        // A success that carries null data throws here. Each listed step otherwise leads to
        // exactly one destination.
        when (resultNssaResource.data!!) {
            NextAppDependantStep.SELFIE_INTRODUCTION -> NavigationHelper.navigate(
                R.id.action_premainHomeFragment_to_inventory,
                navController
            )
            NextAppDependantStep.SELFIE_PENDING_RESULT -> NavigationHelper.navigate(
                R.id.action_premainHomeFragment_to_premain_local_graph,
                navController
            )
            // This branch is the only one that navigates by a deep link URI instead of an action
            // id. It passes no mime type, action or navigation options.
            NextAppDependantStep.SELFIE_APPROVED -> navController.navigate(
                NavDeepLinkRequest(
                    Uri.parse("android-app://premain/selfie_pending_result_fragment"),
                    null,
                    null
                ),
                null
            )
            NextAppDependantStep.PAWN_APPLICATION_PENDING_RESULT -> NavigationHelper.navigate(
                R.id.action_premainHomeFragment_to_pawn_application_nav,
                navController
            )
            NextAppDependantStep.PAWN_APPLICATION_APPROVED -> NavigationHelper.navigate(
                R.id.action_premainHomeFragment_to_prevalidation_nav,
                navController
            )
            NextAppDependantStep.READY -> NavigationHelper.navigate(
                R.id.action_premainHomeFragment_to_datepicker_fragment,
                navController
            )
        }
    }

    /**
     * This is the LiveData that startProcess writes to, so the base class and this fragment read
     * the same state.
     */
    override fun resultNssaResourceLiveData(): MutableLiveData<NssaResource<NextAppDependantStep, ErrorState>> {
        return viewModel.resultLiveData
    }

    override fun startProcess() {
        // The loading state is set before the call starts, so observers show progress first.
        viewModel.resultLiveData.value = NssaResource.loading()
        // The view model supplies the call and both handlers, and callRepositoryMethod2 runs the
        // call and routes its outcome to one of them.
        viewModel.callRepositoryMethod2(
            call = viewModel.fetchNextStep(),
            onSuccess = viewModel.onNextStepSuccess(),
            onError = viewModel.onNextStepError()
        )
    }
}
