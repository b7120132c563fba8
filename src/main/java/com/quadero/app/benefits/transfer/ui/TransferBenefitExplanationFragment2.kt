/*
 * Explanation screen of the benefit transfer flow built on SubeLogoFragment, where the start
 * button asks the view model to run its check. The other overrides hand the base class its
 * progress bar, result LiveData, button list and error view model. Both success and error lead to
 * the same action. The only difference is its processEnabled argument, which is true after success
 * and false after an error.
 */
package com.quadero.app.benefits.transfer.ui

import android.widget.Button
import androidx.activity.m_2
import androidx.fragment.app.viewModels
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.quadero.app.databinding.FragmentTransferBenefitExplanation2Binding
import dagger.hilt.android.AndroidEntryPoint
import livedata.ResourceLiveData
import resource.NssaResource

@AndroidEntryPoint
class  TransferBenefitExplanationFragment2 : SubeLogoFragment<FragmentTransferBenefitExplanation2Binding>(FragmentTransferBenefitExplanation2Binding::inflate) {
    /**
     * The viewModels() delegate scopes the view model to this fragment, not to the activity.
     */
    private val viewModel: TransferBenefitExplanationViewModel by viewModels()

    override fun initGui() {
        binding.startButtom.setOnClickListener { onStartClick() }
    }

    private fun onStartClick() {
        viewModel.verifyCounterAts()
    }

    override fun progressIndicator(): LinearProgressIndicator = binding.progressBar

    override fun resultNssaResourceLiveData(): ResourceLiveData<NssaResource<Unit, String>?> {
        return viewModel.resultLiveData
    }

    override fun views(): List<Button> {
        return listOf(binding.startButtom)
    }

    override fun generalErrorViewModel(): TransferBenefitExplanationViewModel {
        return viewModel
    }

    override fun onSuccess(resultNssaResource: NssaResource<Unit, String>) {
        super.onSuccess(resultNssaResource)
        // The base handling runs first, then navigation passes processEnabled = true.
        navigate(true)
    }

    override fun onError(resultNssaResource: NssaResource<Unit, String>) {
        super.onError(resultNssaResource)
        // An error does not end the flow here; after the base handling, navigate receives false.
        navigate(false)
    }

    /**
     * Builds the generated action carrying processEnabled and passes it to m_2.N(this).q.
     */
    private fun navigate(processEnabled: Boolean) {
        m_2.N(this).q(
            TransferBenefitExplanationFragment2Directions
                .actionTransferBenefitExplanationFragment2ToTransferBenefitFragment(
                    processEnabled
                )
        )
    }
}
