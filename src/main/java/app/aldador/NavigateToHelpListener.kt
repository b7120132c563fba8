/*
 * Click listener that ignores which view was clicked and hands the help-link destination, with the
 * amount fragment's NavController, to NavigationHelper.navigate.
 */
package app.aldador

import accountvalidation.NavigationHelper
import android.view.View
import com.quadero.subecharge.R
import com.quadero.subecharge.buy_charge.AldaDorAmountFragment
import androidx.navigation.fragment.NavHostFragment

class NavigateToHelpListener(private val fragment: AldaDorAmountFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        NavigationHelper.navigate(
            R.id.buy_rec_help_link_container,
            NavHostFragment.findNavController(fragment)
        )
    }
}
