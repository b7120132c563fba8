/*
 * Sends each click, whatever view it comes from, to the fragment as the CHECK_BALANCE action.
 */
package app.main.navigation

import android.view.View
import com.quadero.subecheckandapplycharges.main.ui.MainFragment

class CheckBalanceClickListener(
    private val fragment: MainFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.performAction(MainFragment.Action.CHECK_BALANCE)
    }
}
