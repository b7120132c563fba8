/*
 * A click handler that chooses by an integer target. With target 0 it forwards the click to a main
 * menu fragment. With any other value it disables an amount fragment's controls and starts
 * biometric authentication for that fragment.
 */
package com.quadero.app.main_menu

import android.content.Context
import android.view.View
import biometric.auth.SecurableOperationListener.BiometricAuthHelper as BiometricAuthenticator
import com.telvania.nssacommons.view.ErrorObservingFragment
import com.quadero.subecharge.buy_charge.AldaDorAmountFragment

class ViewClickListener(val targetFragment: ErrorObservingFragment<*>, val target: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Target 0 requires a MainMenuFragment, and any other value a AldaDorAmountFragment;
        // otherwise the cast throws.
        if (target == 0) {
            (targetFragment as MainMenuFragment).onViewClick(v)
        } else {
            val fragment = targetFragment as AldaDorAmountFragment
            // The controls are disabled before authentication starts.
            fragment.setGuiEnabledStatus(false)
            val context: Context = fragment.requireContext()
            // The same fragment is passed as both the first and the third argument.
            BiometricAuthenticator.authenticate(fragment, context, fragment)
        }
    }
}
