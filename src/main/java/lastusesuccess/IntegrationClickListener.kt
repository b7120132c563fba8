/*
 * Sends the last-use success screen to the Red SUBE web destination through the fragment's nav
 * controller.
 */
package lastusesuccess

import android.view.View
import androidx.navigation.fragment.findNavController
import com.quadero.subecheckandapplycharges.R
import com.quadero.subecheckandapplycharges.commands.last_use.ui.success.LastUseSuccessFragment

/** The integration card's link: the Red SUBE web page. */
class IntegrationClickListener(private val fragment: LastUseSuccessFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Goes to a destination id with no arguments, and the success screen stays on the back
        // stack.
        fragment.findNavController().navigate(R.id.redSubeWebBrowserFragment)
    }
}
