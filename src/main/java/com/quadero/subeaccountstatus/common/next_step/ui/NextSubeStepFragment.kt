/*
 * Decides which screen follows once the account status is known, based on the step the status
 * requires and on whether the flow is digital. startProcess passes the isDigitalProcess argument
 * to the view model, whose requiredSubeStepLiveData is exposed to the base class. onSuccess
 * receives the resulting SubeAccountStatus and navigates. The binding must be inflated before the
 * view getters are used, because they all read it.
 */
package com.quadero.subeaccountstatus.common.next_step.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.livedata.SingleEventLiveData
import app.resource.NssaResource
import app.viewmodel.ErrorState
import com.airbnb.lottie.LottieAnimationView
import com.quadero.subeaccountstatus.common.data.model.SubeAccountStatus
import com.quadero.subeaccountstatus.common.data.model.SubeAccountStatus.RequiredSubeStep
import com.quadero.subeaccountstatus.databinding.SubeAccountStatusNextSubeStepFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Fragment con la lógica necesaria para navegar al siguiente paso, según datos consultados al
 * backend.
 */
@AndroidEntryPoint
class NextSubeStepFragment : Hilt_NextSubeStepFragment() {

    /**
     * Scoped to this fragment, so the request and its live data are tied to this screen.
     */
    private val viewModel by viewModels<NextSubeStepViewModel>()

    /**
     * Read lazily from the fragment arguments; a missing isDigitalProcess makes fromBundle throw.
     */
    private val args by navArgs<NextSubeStepFragmentArgs>()

    /**
     * Set only in inflateLayout; the getters below throw UninitializedPropertyAccessException if
     * called earlier.
     */
    private lateinit var binding: SubeAccountStatusNextSubeStepFragmentBinding

    override fun inflateLayout(inflater: LayoutInflater): View {
        binding = SubeAccountStatusNextSubeStepFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun messageTextView(): TextView {
        return binding.textViewErrorMessage
    }

    /**
     * Branches first on isDigitalProcess, then on the required step; null data or any unlisted
     * step pops back with navigateUp. Example: a digital flow with BothCardsRequired opens the
     * digital explanation with isSignUp = false.
     */
    override fun onSuccess(resultNssaResource: NssaResource<out SubeAccountStatus, out ErrorState>) {
        if (args.isDigitalProcess) {
            when (resultNssaResource.data?.requiredSubeStep) {
                // The data!! below cannot fail here, since matching a non-null step implies data
                // is non-null.
                RequiredSubeStep.SubeAccountRequired -> findNavController().navigate(
                    NextSubeStepFragmentDirections.actionNextSubeStepFragmentToDigitalSubeExplanationFragment(
                        isSignUp = true,
                        haveAnyMainCard = resultNssaResource.data!!.haveAnyMainCard
                    )
                )
                // In the digital flow, BothCardsRequired is handled like DigitalCardRequired.
                RequiredSubeStep.DigitalCardRequired, RequiredSubeStep.BothCardsRequired -> {
                    findNavController().navigate(
                        NextSubeStepFragmentDirections.actionNextSubeStepFragmentToDigitalSubeExplanationFragment(
                            isSignUp = false,
                            haveAnyMainCard = resultNssaResource.data!!.haveAnyMainCard
                        )
                    )
                }
                else -> findNavController().navigateUp()
            }
        } else {
            // The non-digital flow passes beneficiary on as requiresAnsesPin to both destinations.
            when (resultNssaResource.data?.requiredSubeStep) {
                RequiredSubeStep.SubeAccountRequired -> findNavController().navigate(
                    NextSubeStepFragmentDirections.actionNextStepFragmentToSubeSignupExplanationFragment(
                        haveAnyMainCard = resultNssaResource.data!!.haveAnyMainCard,
                        requiresAnsesPin = resultNssaResource.data!!.beneficiary
                    )
                )
                // Here BothCardsRequired is handled like PhysicalCardRequired instead.
                RequiredSubeStep.PhysicalCardRequired, RequiredSubeStep.BothCardsRequired -> {
                    findNavController().navigate(
                        NextSubeStepFragmentDirections.actionNextStepFragmentToSelbeRenAllocationExplanationFragment(
                            haveAnyMainCard = resultNssaResource.data!!.haveAnyMainCard,
                            requiresAnsesPin = resultNssaResource.data!!.beneficiary
                        )
                    )
                }
                else -> findNavController().navigateUp()
            }
        }
    }

    override fun processingAnimationView(): LottieAnimationView {
        return binding.bioIdProcessingAnimationView
    }

    override fun retryButton(): Button {
        return binding.buttonRetry
    }

    override fun startProcess() {
        // The same flag that selects the branch in onSuccess is sent with the request.
        viewModel.getNextSubeStep(args.isDigitalProcess)
    }

    /**
     * Same live data the view model fills, so a delivered result reaches onSuccess only once.
     */
    override fun resultNssaResourceLiveData(): SingleEventLiveData<NssaResource<SubeAccountStatus, ErrorState>> {
        return viewModel.requiredSubeStepLiveData
    }

}
