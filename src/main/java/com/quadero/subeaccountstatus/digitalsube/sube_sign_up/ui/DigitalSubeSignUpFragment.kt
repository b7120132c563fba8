/*
 * Fragment that sets up an inherited account form for a digital sign-up flow with no ANSES PIN,
 * and takes its main-card flag from navigation arguments. On success it logs an analytics event,
 * refreshes the view model and runs the inherited success handling. It then navigates to the
 * registration success screen.
 */
package com.quadero.subeaccountstatus.digitalsube.sube_sign_up.ui

import analytics.AnalyticsLogger
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.quadero.subeaccountstatus.common.incomplete_sube_account.ui.InputFieldErrors
import com.quadero.subeaccountstatus.digitalsube.ui.DigitalSubeAccountViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.resource.NssaResource

@AndroidEntryPoint
class DigitalSubeSignUpFragment : Hilt_DigitalSubeSignUpFragment() {
    override val incompleteSubeAccountViewModel by viewModels<DigitalSubeAccountViewModel>()

    private val args: DigitalSubeSignUpFragmentArgs by navArgs()

    override val isPhysical: Boolean = false
    override val isAnsesPinRequired: Boolean = false
    override val isSignUp: Boolean = true

    /**
     * Read from the navigation arguments, which are parsed by fromBundle, so it throws if
     * haveAnyMainCard was never passed.
     */
    override fun withMainCard(): Boolean = args.haveAnyMainCard

    override fun onPasswordRecoveryClick() {}

    override fun onSuccess(resultNssaResource: NssaResource<out Void?, out InputFieldErrors>) {
        // The bundle, with success set to true, is the event's parameter set; apply makes it the
        // receiver passed to logEvent.
        Bundle().apply {
            putBoolean("success", true)
            AnalyticsLogger.logEvent(this, "try_create_sube_digital")
        }
        incompleteSubeAccountViewModel.updateDigitalSube()
        super.onSuccess(resultNssaResource)
        findNavController().navigate(
            DigitalSubeSignUpFragmentDirections.actionDigitalSubeSignUpFragmentToDigitalSubeRegistrationSuccessFragment()
        )
    }
}
