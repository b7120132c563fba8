/*
 * Sends each click, whatever view it comes from, to the fragment as the GET_LAST_TRIP action.
 */
package app.main.navigation

import android.view.View
import com.quadero.subecheckandapplycharges.main.ui.MainFragment

class GetLastTripClickListener(
    private val fragment: MainFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.performAction(MainFragment.Action.GET_LAST_TRIP)
    }
}
