/*
 * Validates the DNI data passed in through the nav args. startProcess marks the view model's
 * result as loading and starts the validation call. resultNssaResourceLiveData hands that same
 * LiveData to the base class, and onSuccess turns the result into navigation to the result screen.
 */
package com.telvania.user.app_dependant_steps.dni.qr_code.processing.ui

import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dni.navigation.ActionDniQrCodeProcessingFragmentToDniQrCodeResultFragment
import app.dni.navigation.DniQrCodeProcessingFragmentArgs
import app.dni.navigation.DniQrCodeProcessingFragmentBase
import app.dni.navigation.DniValidationResult
import app.dni.navigation.DniValidationViewModel
import app.dni.navigation.OnValidationError
import app.dni.navigation.OnValidationSuccess
import app.dni.navigation.ValidateDniSuspendLambda
import app.resource.NssaResource
import app.viewmodel.ErrorState
import com.telvania.user.common.data.model.user.DniValidation

class DniQrCodeProcessingFragment : DniQrCodeProcessingFragmentBase<DniValidationResult>() {

    private val viewModel: DniValidationViewModel by viewModels()

    private val navArgs by navArgs<DniQrCodeProcessingFragmentArgs>()

    override fun processingAnimation(): Int = 2131886109

    override fun resultNssaResourceLiveData(): LiveData<NssaResource<DniValidationResult, ErrorState>> {
        return viewModel.result
    }

    override fun onSuccess(resultNssaResource: NssaResource<out DniValidationResult, out ErrorState>) {
        // A success resource with null data returns early, so no navigation happens.
        val resource = resultNssaResource.data ?: return
        val type = resource.type
        val navController = findNavController()

        // Only SUCCESS passes the full name and the DNI number from the nav args. Every other type
        // passes nulls and adds the result's message instead.
        val destinationDirections = when (type) {
            DniValidation.Result.Type.SUCCESS -> ActionDniQrCodeProcessingFragmentToDniQrCodeResultFragment(
                DniValidation.Result.Type.SUCCESS,
                resource.fullName,
                navArgs.dniData.number
            )
            else -> ActionDniQrCodeProcessingFragmentToDniQrCodeResultFragment(type, null, null)
                .setMessage(resource.message)
        }

        navController.navigate(destinationDirections)
    }

    override fun startProcess() {
        val data = navArgs.dniData

        // Loading is set before the call so that observers of result see the pending state. The
        // success and error callbacks report back into the same view model.
        viewModel.result.value = NssaResource.loading()
        viewModel.callRepositoryMethod2(
            call = ValidateDniSuspendLambda(viewModel, data),
            onSuccess = OnValidationSuccess(viewModel),
            onError = OnValidationError(viewModel)
        )
    }
}
