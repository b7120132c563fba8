/*
 * Sets up the shared card allocation screen for the digital card. It reports the card as not
 * physical, requires no ANSES PIN and marks it as not a sign-up. The main-card flag comes from the
 * navigation argument. On a successful allocation it logs an analytics event, asks the view model
 * to update the digital card, runs the base success handling and then moves to the registration
 * success screen.
 */
package com.quadero.subeaccountstatus.digitalsube.sube_card_allocation.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.quadero.subeaccountstatus.common.incomplete_sube_account.ui.InputFieldErrors
import com.quadero.subeaccountstatus.digitalsube.ui.DigitalSubeAccountViewModel
import analytics.AnalyticsLogger
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.resource.NssaResource

class DigitalSubeAllocationFragment :
    Hilt_DigitalSubeAllocationFragment() {
    override val incompleteSubeAccountViewModel: DigitalSubeAccountViewModel by viewModels()
    private val args: DigitalSubeAllocationFragmentArgs by navArgs()
    /**
     * The arguments are read lazily on first use, and reading them throws if haveAnyMainCard was
     * not passed to this fragment.
     */
    override fun withMainCard(): Boolean = args.haveAnyMainCard

    override fun onPasswordRecoveryClick() {
        // Leaves this screen for password recovery through the action defined in the directions
        // class.
        findNavController().navigate(DigitalSubeAllocationFragmentDirections.actionDigitalSubeAllocationFragmentToIncompleteSubePasswordRecoveryFragment())
    }

    override val isPhysical: Boolean
        get() = false
    override fun onSuccess(resultNssaResource: NssaResource<out Void?, out InputFieldErrors>) {
        val bundle = Bundle()
        bundle.putBoolean("success", true)
        // The bundle always holds success=true, because this event is only logged on the success
        // path.
        AnalyticsLogger.logEvent(bundle, "try_create_sube_digital")
        incompleteSubeAccountViewModel.updateDigitalSube()
        super.onSuccess(resultNssaResource)
        // Navigation comes last, after the view model update and the base handling have already
        // run.
        findNavController().navigate(DigitalSubeAllocationFragmentDirections.actionDigitalSubeAllocationFragmentToDigitalSubeRegistrationSuccessFragment())
    }

    override val isAnsesPinRequired: Boolean
        get() = false
    override val isSignUp: Boolean
        get() = false


}
