/*
 * Runs the password recovery request as a processing screen. startProcess calls recoverPassword,
 * and the result arrives on emailSentLiveData. On success it navigates to the email confirmation
 * screen. The base class gets the message text, animation and retry button through the overrides.
 */
package com.quadero.app.settings.passwordsmanagement.nssa

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.viewmodel.ErrorState
import com.quadero.appcommons.databinding.FragmentSubeProcessingBinding
import dagger.hilt.android.AndroidEntryPoint
import app.resource.NssaResource

@AndroidEntryPoint
class NssaPasswordRecoveryFragment :
    Hilt_NssaPasswordRecoveryFragment() {
    private lateinit var binding: FragmentSubeProcessingBinding
    private val viewModel: NssaPasswordRecoveryViewModel by viewModels()

    override fun inflateLayout(inflater: LayoutInflater): View {
        // The binding must be assigned here first, because the view getters below read the
        // lateinit field, which throws if it is unset.
        binding = FragmentSubeProcessingBinding.inflate(inflater)
        return binding.root
    }

    override fun messageTextView() = binding.textViewMessage
    /**
     * The email screen's back button pops this fragment inclusively, so it is not shown again.
     */
    override fun onSuccess(resultNssaResource: NssaResource<out Void, out ErrorState>) {
        findNavController().navigate(
            NssaPasswordRecoveryFragmentDirections.actionNssaPasswordRecoveryFragmentToNssaPasswordRecoveryEmailFragment()
        )
    }

    override fun processingAnimationView() = binding.processingAnimationView

    override fun retryButton() = binding.buttonRetry

    override fun startProcess() = viewModel.recoverPassword()

    override fun resultNssaResourceLiveData() = viewModel.emailSentLiveData
}
