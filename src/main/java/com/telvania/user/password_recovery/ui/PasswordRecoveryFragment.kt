/*
 * Shows the password-recovery screen, which asks for an email and then switches to a "check your
 * email" state with a resend button. initGui fills the email from the navigation arguments and
 * wires the action button to RecoveryClickListener. The override methods give the base fragment
 * the progress indicator, the affected views, the view model and its result LiveData. onSuccess
 * and onError react to the result, both after calling the base implementation first.
 */
package com.telvania.user.password_recovery.ui

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.livedata.SingleEventLiveData
import app.resource.NssaResource
import app.viewmodel.BaseRepositoryViewModel
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.telvania.user.R
import com.telvania.user.databinding.FragmentPasswordRecoveryBinding
import app.inputs.BaseInputLayout
import passwordrecovery.BaseRecoveryFragment
import passwordrecovery.PasswordRecoveryArgs
import passwordrecovery.RecoveryClickListener
import passwordrecovery.ResendClickListener

class PasswordRecoveryFragment : BaseRecoveryFragment<FragmentPasswordRecoveryBinding>(
    FragmentPasswordRecoveryBinding::inflate
) {

    internal val viewModel: PasswordRecoveryViewModel by viewModels()

    override fun initGui() {
        val args: PasswordRecoveryArgs by navArgs()
        val view: BaseInputLayout = binding.textInputLayoutEmail

        val email = args.email
        // A missing email argument leaves the field empty instead of passing null.
        view.setText(email ?: "")

        binding.buttonAction.setOnClickListener(RecoveryClickListener(this))
    }

    override fun progressIndicator(): LinearProgressIndicator {
        return binding.linearProgressIndicator
    }

    override fun views(): List<View> {
        return listOf(
            binding.textViewMessage,
            binding.textInputLayoutEmail,
            binding.buttonAction
        )
    }

    override fun generalErrorViewModel(): BaseRepositoryViewModel {
        return viewModel
    }

    override fun resultNssaResourceLiveData(): SingleEventLiveData<NssaResource<Void?, String>> {
        return viewModel.recoverPasswordResult
    }

    override fun onSuccess(resultNssaResource: NssaResource<out Void?, out String>) {
        super.onSuccess(resultNssaResource)
        // Re-enables the GUI so the button can be tapped again in the resend state.
        setGuiEnabledStatus(true)

        binding.textViewMessage.text = getString(R.string.check_your_email)

        // The email input is hidden on success, so only the message and the button stay visible.
        binding.textInputLayoutEmail.visibility = View.GONE

        binding.buttonAction.text = getString(R.string.resend)

        // Replaces the recovery listener, so later taps on the same button go to
        // ResendClickListener.
        binding.buttonAction.setOnClickListener(ResendClickListener(this))

    }

    override fun onError(resultNssaResource: NssaResource<out Void?, out String>) {
        super.onError(resultNssaResource)

        val personalError = resultNssaResource.errorData
        // The error string carried by the resource is shown on the email input rather than in a
        // separate message.
        binding.textInputLayoutEmail.error = personalError

    }
}
