/*
 * Runs the acceptance of app terms and conditions as a processing step backed by UserViewModel. It
 * hands the view model's result LiveData to BaseProcessingFragment, then logs the outcome as an
 * analytics event. On success it also moves on to the completed screen.
 */
package com.telvania.user.app_dependant_steps.app_terms_and_conditions.processing

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import accountvalidation.NavigationHelper
import analytics.AnalyticsLogger
import com.telvania.user.R
import app.resource.NssaResource
import app.viewmodel.ErrorState
import termsprocessing.BaseProcessingFragment
import app.user.ErrorLambda
import app.user.FetchUserLambda
import app.user.SuccessLambda
import app.user.UserViewModel

class AppTermsAndConditionsProcessingFragment : BaseProcessingFragment() {

    /**
     * Scoped to this fragment by viewModels(), so startProcess and resultNssaResourceLiveData use
     * the same instance.
     */
    val viewModel: UserViewModel by viewModels()

    override fun resultNssaResourceLiveData(): LiveData<NssaResource<Void, ErrorState>> {
        return viewModel.resultLiveData
    }

    override fun startProcess() {
        // The first parameter keeps its default value.
        viewModel.callRepositoryMethod2(
            repositoryMethod = FetchUserLambda(viewModel),
            onResult = SuccessLambda(viewModel),
            onError = ErrorLambda(viewModel)
        )
    }

    override fun onSuccess(resultNssaResource: NssaResource<out Void, out ErrorState>) {
        val data = Bundle().apply {
            putBoolean("success", true)
        }
        // Success and failure share this event name, and only the success boolean in the bundle
        // tells them apart.
        AnalyticsLogger.logEvent(data, "accept_terms_and_conditions")

        NavigationHelper.navigate(
            R.id.action_appTermsAndConditionsProcessingFragment_to_appDependantStepsCompletedFragment,
            findNavController()
        )
    }

    override fun onError(resultNssaResource: NssaResource<out Void, out ErrorState>) {
        // Unlike onSuccess, nothing here navigates beyond what the base onError does.
        super.onError(resultNssaResource)

        val data = Bundle().apply {
            putBoolean("success", false)
        }
        AnalyticsLogger.logEvent(data, "accept_terms_and_conditions")
    }

}
