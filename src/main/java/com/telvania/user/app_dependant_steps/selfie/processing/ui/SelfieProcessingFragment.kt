/*
 * Runs the selfie validation step. startProcess passes the photo held in the activity-scoped
 * PreviewState to a fragment-scoped SelfieViewModel, and that view model's combinedResult is the
 * LiveData given to the base class. On success, the type of the result data picks the route: a
 * SelfieSuccess goes to the selfie success screen, and a SelfieError goes to the error direction
 * carrying its message.
 */
package com.telvania.user.app_dependant_steps.selfie.processing.ui

import accountvalidation.NavigationHelper
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import com.telvania.user.R
import com.telvania.user.common.data.model.user.UserRepository
import app.resource.NssaResource
import selfiepreview.PreviewState
import selfieprocessing.BaseProcessingFragment
import selfieprocessing.SelfieErrorDirection
import app.selfie2.SelfieViewModel
import app.viewmodel.ErrorState

/**
 * Fragment responsable de mostrar el proceso de validación de Selfie.
 *
 */
class SelfieProcessingFragment : BaseProcessingFragment<UserRepository.SelfieResult>() {

    private val processingViewModel: SelfieViewModel by viewModels()
    /**
     * Activity-scoped, so a photo set by another fragment of the same activity can be read here.
     */
    private val selfieViewModel: PreviewState by activityViewModels()

    override fun resultNssaResourceLiveData(): LiveData<NssaResource<UserRepository.SelfieResult, ErrorState>> {
        return processingViewModel.combinedResult
    }

    override fun processingMessage(): Int {
        return R.string.processing_message_selfie
    }

    override fun startProcess() {
        processingViewModel.validateSelfie(selfieViewModel.photo)
    }

    override fun onSuccess(resultNssaResource: NssaResource<out UserRepository.SelfieResult, out ErrorState>) {
        // Throws if a success resource carries null data.
        when (val data = resultNssaResource.data!!) {
            is UserRepository.SelfieSuccess ->
                NavigationHelper.navigate(R.id.action_selfieProcessingFragment_to_selfieSuccessFragment, findNavController())

            is UserRepository.SelfieError ->
                findNavController().navigate(SelfieErrorDirection(data.message))
        }
    }

}
