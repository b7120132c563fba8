/*
 * Explanation screen shown before the signup form: it picks which explanation condition to display
 * from requiresAnsesPin and passes both of its navigation arguments, unchanged, on to the signup
 * fragment.
 */
package com.quadero.subeaccountstatus.physical.sube_sign_up.ui

import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import com.quadero.subeaccountstatus.physical.ui.ExplanationCondition
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubeSignupExplanationFragment: Hilt_SubeSignupExplanationFragment() {

    private val safeArgs: SubeSignupExplanationFragmentArgs by navArgs()

    override fun nextDirection(): NavDirections {
        val requiresAnsesPin = safeArgs.requiresAnsesPin
        return SubeSignupExplanationFragmentDirections.actionSubeSignupExplanationFragmentToSubeSignupFragment(
            safeArgs.haveAnyMainCard,
            requiresAnsesPin
        )
    }

    /**
     * The same flag also goes forward in nextDirection, so the text shown here and the form
     * reached next always agree on it.
     */
    override fun setVisibleViews(): ExplanationCondition = if (safeArgs.requiresAnsesPin) {
        ExplanationCondition.REQUIERES_SUBE_ACCOUNT_BENEF
    } else {
        ExplanationCondition.REQUIERES_SUBE_ACCOUNT
    }
}
