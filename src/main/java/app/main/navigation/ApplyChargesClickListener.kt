/*
 * Sends each click, whatever view it comes from, to the fragment as the APPLY_CHARGES action.
 */
package app.main.navigation

import android.view.View
import com.quadero.subecheckandapplycharges.main.ui.MainFragment

class ApplyChargesClickListener(
    private val fragment: MainFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.performAction(MainFragment.Action.APPLY_CHARGES)
    }
}
