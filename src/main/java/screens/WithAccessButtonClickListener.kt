/*
 * Pops the back stack up to and including on_another_device_graph, so all of that graph's screens
 * close at once.
 */
package screens

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.quadero.app.R
import com.quadero.subedigital.onanotherdevice.OnAnotherDeviceWithAccessFragment

/**
 * "Entendido": back to the home, out of the wizard.
 */
class WithAccessButtonClickListener(private val fragment: OnAnotherDeviceWithAccessFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Passing true also removes the graph's own start screen.
        NavHostFragment.findNavController(fragment).popBackStack(R.id.on_another_device_graph, true)
    }
}
