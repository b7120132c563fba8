/*
 * Click handler that pops the back stack up to and including buy_charge_fragment, so the screen
 * below it comes back on top.
 */
package app.aldador

import android.view.View
import com.quadero.subecharge.R
import com.quadero.subecharge.buy_charge.AldaDorSuccessFragment
import androidx.navigation.fragment.NavHostFragment

class SuccessOkListener(val fragment: AldaDorSuccessFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        NavHostFragment.findNavController(fragment)
                .popBackStack(R.id.buy_charge_fragment, true)
    }
}
