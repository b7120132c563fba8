/*
 * Click listener shared by two screens that dispatches on an integer action code: code 0 pops back
 * from the out-of-pilot screen, and any other code navigates from the amount screen to the
 * automatic-charge limit screen.
 */
package com.quadero.app.pilot

import android.view.View
import androidx.navigation.fragment.findNavController
import com.telvania.nssacommons.view.BaseBindingFragment
import com.quadero.app.R
import com.quadero.subecharge.buy_charge.AldaDorAmountFragment
import accountvalidation.NavigationHelper

/**
 * Action 0 requires an OutOfPilotLocationFragment and any other value a AldaDorAmountFragment,
 * or the cast throws.
 */
internal class PilotClickListener(private val fragment: BaseBindingFragment<*>, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Unlisted codes such as 1 or -5 are not ignored; they fall into the else branch.
        when (action) {
            0 -> {
                OutOfPilotLocationFragment.onBackClicked(fragment as OutOfPilotLocationFragment, view)
            }

            else -> {
                NavigationHelper.navigate(
                    R.id.action_aldaDorAmountFragment_to_aldaDorLimitAutomaticChargeFragment,
                    (fragment as AldaDorAmountFragment).findNavController(),
                )
            }
        }
    }
}
