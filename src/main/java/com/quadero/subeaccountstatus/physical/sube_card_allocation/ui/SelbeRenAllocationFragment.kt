/*
 * Configures the shared account form for the physical-card flow, where physical is true, sign-up
 * is false, and two flags come from this screen's navigation arguments. It also handles where the
 * user goes next. Password recovery follows a fixed navigation action. A successful submission
 * deep-links to the card's screen for the inherited cardNumber and removes this form from the back
 * stack.
 */
package com.quadero.subeaccountstatus.physical.sube_card_allocation.ui

import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import com.quadero.subeaccountstatus.R
import com.quadero.subeaccountstatus.common.incomplete_sube_account.ui.InputFieldErrors
import com.quadero.subeaccountstatus.physical.ui.PhysicalSubeAccountViewModel
import app.resource.NssaResource

class SelbeRenAllocationFragment : Hilt_SelbeRenAllocationFragment() {

    /**
     * viewModels() scopes this view model to the fragment, so it is kept across configuration
     * changes and cleared when the fragment is finally destroyed.
     */
    override val incompleteSubeAccountViewModel: PhysicalSubeAccountViewModel by viewModels()

    /**
     * Parsed lazily from the fragment's arguments on first read, so it must not be touched before
     * the arguments are attached.
     */
    private val safeArgs: SelbeRenAllocationFragmentArgs by navArgs()

    override fun onPasswordRecoveryClick() {
        findNavController().navigate(
            SelbeRenAllocationFragmentDirections.actionSelbeRenAllocationFragmentToIncompleteSubePasswordRecoveryFragment()
        )
    }

    /**
     * The base handling runs first, then the navigation away from this screen.
     */
    override fun onSuccess(resultNssaResource: NssaResource<out Void?, out InputFieldErrors>) {
        super.onSuccess(resultNssaResource)
        // Deep link to the card's screen, removing this screen from the back stack
        val requestDirections = NavDeepLinkRequest.Builder
            .fromUri(Uri.parse("android-app://mysube/my_sube_fragment/$cardNumber"))
            .build()
        val navOptions = navOptions {
            popUpTo(R.id.selbeRenAllocationFragment) {
                // Inclusive pops selbeRenAllocationFragment itself, not only the entries above it,
                // so Back from the card screen skips this form.
                inclusive = true
            }
        }
        findNavController().navigate(requestDirections, navOptions)
    }

    override val isPhysical: Boolean = true
    /**
     * A getter, so each read goes back to the arguments; when the caller omitted requiresAnsesPin
     * this is true.
     */
    override val isAnsesPinRequired: Boolean get() = safeArgs.requiresAnsesPin
    override val isSignUp: Boolean = false
    /**
     * If haveAnyMainCard was not passed, the first call throws IllegalArgumentException from
     * argument parsing.
     */
    override fun withMainCard(): Boolean = safeArgs.haveAnyMainCard

}
