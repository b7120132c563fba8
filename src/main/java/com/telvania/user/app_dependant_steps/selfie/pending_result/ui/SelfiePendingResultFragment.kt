/*
 * Waits for the selfie review result by polling the status and moves on once it is no longer
 * PENDING. observeViewModel registers the observer and sets a loading value. It then starts a
 * repeating status call every 10 seconds and stores that job on the view model. A successful
 * non-pending result cancels polling and navigates with the status and message. Loading and error
 * values are ignored here.
 */
package com.telvania.user.app_dependant_steps.selfie.pending_result.ui

import androidx.fragment.app.viewModels
import app.resource.Resource
import app.resource.ResourceStatus
import app.viewmodel.BaseRepositoryViewModel
import com.telvania.user.common.data.model.user.SelfieStatus
import com.telvania.user.databinding.FragmentSelfiePendingResultBinding
import androidx.navigation.fragment.NavHostFragment
import selfie.SelfiePendingToResultArgs
import selfie.HiltBaseFragment

class SelfiePendingResultFragment :
    HiltBaseFragment<FragmentSelfiePendingResultBinding>(FragmentSelfiePendingResultBinding::inflate) {

    private val viewModel: SelfiePendingResultViewModel by viewModels()

    override fun initGui() {
        // Nothing to do here
    }

    /**
     * Gives the base class this screen's view model as its BaseRepositoryViewModel.
     */
    override fun generalErrorViewModel(): BaseRepositoryViewModel = viewModel

    override fun observeViewModel() {
        // The observer is bound to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.resultLiveData.observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    val selfieStatus = resource.data
                    // A null result also passes this check, and the non-null assertions below then
                    // throw.
                    if (selfieStatus?.status != SelfieStatus.Status.PENDING) {
                        // The wait is over, so polling stops before leaving the screen.
                        viewModel.job?.cancel()
                        NavHostFragment.findNavController(this).navigate(
                            SelfiePendingToResultArgs(
                                selfieStatus?.status!!,
                                selfieStatus?.message!!
                            )
                        )
                    }
                }
                else -> Unit
            }
        })
        viewModel.resultLiveData.value = Resource(ResourceStatus.LOADING, null, null)
        // The job is kept on the view model so polling can be cancelled. The status is asked for
        // every 10 seconds.
        viewModel.job?.cancel()
        // The cancel just above means a second run of observeViewModel leaves only one polling
        // loop active.
        viewModel.job = viewModel.repeatCallRepositoryMethod(
            secondsInterval = 10L,
            repositoryMethod = viewModel.pollSelfieStatus(),
            onResult = viewModel.onSelfieStatusSuccess(),
            onError = viewModel.onSelfieStatusError()
        )
    }
}
