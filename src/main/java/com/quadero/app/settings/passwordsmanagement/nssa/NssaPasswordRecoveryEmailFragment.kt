/*
 * Shows the screen saying a password recovery email was sent to the stored address, and lets the
 * user request it again or leave the flow. The address is read from EncryptedUserPrefs both for
 * the message text and on every resend. Resend goes through AccountValidationViewModel. The
 * overrides hand the base class that view model, the progress bar, its resultLiveData and the
 * resend button as the views it works with. After the base success handling, onSuccess turns the
 * GUI back on so the user can resend again.
 */
package com.quadero.app.settings.passwordsmanagement.nssa

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import accountvalidation.AccountValidationViewModel
import app.user3.EncryptedUserPrefs
import com.quadero.app.R
import com.quadero.app.databinding.FragmentNssaPasswordRecoveryEmailBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.resource.NssaResource

@AndroidEntryPoint
class NssaPasswordRecoveryEmailFragment :
    Hilt_NssaPasswordRecoveryEmailFragment(
        FragmentNssaPasswordRecoveryEmailBinding::inflate
    ) {
    @Inject
    lateinit var userInfo: EncryptedUserPrefs

    private val viewModel: AccountValidationViewModel by viewModels()

    override fun generalErrorViewModel() = viewModel

    override fun initGui() {
        with(binding) {
            textViewMessage1.text =
                getString(R.string.nssa_send_password_recovery_email_message, userInfo.getEmail())
            // The email is read again at click time, so a resend goes to whatever address the
            // prefs hold at that moment.
            buttonResend.setOnClickListener { viewModel.requestValidationEmail(userInfo.getEmail()) }
            buttonBack.setOnClickListener {
                // Pop back to the recovery screen, removing it as well
                findNavController().popBackStack(
                    R.id.nssaPasswordRecoveryFragment,
                    true
                )
            }
        }
    }

    override fun progressIndicator() = binding.progressBar

    override fun resultNssaResourceLiveData() = viewModel.resultLiveData

    override fun onSuccess(resultNssaResource: NssaResource<out Void, out String>) {
        super.onSuccess(resultNssaResource)
        // Runs after the base handling, so any state it set is overridden and the controls listed
        // in views() become usable again.
        setGuiEnabledStatus(true)
    }

    override fun views() = listOf(binding.buttonResend)

    companion object {
        /** Resend and back, as NavigatingClickListener and ScreenshotShareListener (mode 0) hand them on: what the buttons do. */
        fun onResendClick(fragment: NssaPasswordRecoveryEmailFragment, view: View?) {
            // callOnClick runs the listener set in initGui, so this does nothing until initGui has
            // run.
            fragment.binding.buttonResend.callOnClick()
        }

        fun onBackClick(fragment: NssaPasswordRecoveryEmailFragment, view: View?) {
            fragment.binding.buttonBack.callOnClick()
        }
    }
}
