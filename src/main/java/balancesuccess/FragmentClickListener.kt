/*
 * A click handler that gets FragmentNavigation for the given success fragment and calls
 * navigateBack on it.
 */
package balancesuccess

import android.view.View
import com.quadero.subecheckandapplycharges.commands.balance.ui.success.BalanceCheckSuccessFragment
import navhost.FragmentNavigation

class FragmentClickListener(
    private val fragment: BalanceCheckSuccessFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        FragmentNavigation.from(fragment)
            .navigateBack()
    }

}
