/*
 * Click handler for the recharges success screen that moves the fragment's navigation controller
 * up one destination.
 */
package app.recharges.injection

import androidx.navigation.fragment.NavHostFragment
import android.view.View
import com.quadero.subecheckandapplycharges.commands.recharges.ui.success.RechargesSuccessFragment

internal class NavigateBackClickListener(fragment: RechargesSuccessFragment) :
    View.OnClickListener {
    private val fragment:RechargesSuccessFragment
    init {
        this.fragment = fragment
    }

    override fun onClick(view: View) {
        // The Boolean from navigateUp is ignored, so a click with nothing to go back to does
        // nothing.
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
