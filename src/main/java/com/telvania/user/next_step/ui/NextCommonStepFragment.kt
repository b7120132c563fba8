/*
 * Chooses where to send the user once their status has been resolved. startProcess asks the view
 * model to start, and the view model's status LiveData is given to the base fragment through
 * resultNssaResourceLiveData. onSuccess then picks a destination from the concrete type of the
 * status: a navigation action, an account-validation route carrying the email, or leaving for the
 * exit activity.
 */
package com.telvania.user.next_step.ui

import accountvalidation.NavigationHelper
import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.resource.NssaResource
import app.viewmodel.ErrorState
import com.telvania.user.R
import app.config.AppConfig
import nextstep.BaseHiltNextStepFragment
import nextstep.NextStepToAccountValidationAction
import nextstep.UserStatusViewModel
import user.status.NoActionRequiredStatus as ExitStatus
import user.status.NoneStatus
import user.status.ResolvedStatus as UserStatus
import user.status.VerifiedFlagStatus
import user.status.VerifyEmailStatus

class NextCommonStepFragment : BaseHiltNextStepFragment<UserStatus>() {

    private val viewModel: UserStatusViewModel by viewModels()

    override fun onSuccess(resultNssaResource: NssaResource<out UserStatus, out ErrorState>) {
        // The double-bang throws a NullPointerException if a success resource arrives without
        // data.
        val userStatus = resultNssaResource.data!!

        // A status that matches none of the four branches leads to no navigation at all.
        when (userStatus) {

            is NoneStatus -> {
                NavigationHelper.navigate(R.id.action_nextStepFragment_to_landingAuthFragment, findNavController())
            }

            is VerifyEmailStatus -> {
                val userEmail = userStatus.email

                findNavController()
                    .navigate(NextStepToAccountValidationAction(userEmail))

            }

            is VerifiedFlagStatus -> {
                val isPendingToVerify = userStatus.onboardingInProgress

                // onboardingInProgress true takes the pending action, and false takes the verified
                // action.
                findNavController().navigate(
                    if (isPendingToVerify)
                        ActionOnlyNavDirections(R.id.next_step_pending_status_action)
                    else
                        ActionOnlyNavDirections(R.id.next_step_verified_status_action)
                )

            }

            is ExitStatus -> {
                startActivity(
                    Intent(activity, AppConfig.exitActivity)
                )
                // Finishing the hosting activity after starting the exit activity removes this
                // screen, so back does not return to it.
                requireActivity().finish()
            }

        }

    }

    override fun resultNssaResourceLiveData(): LiveData<NssaResource<UserStatus, ErrorState>> {
        return viewModel.userStatusLiveData
    }

    override fun startProcess() {
        viewModel.start()
    }
}
