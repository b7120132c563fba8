package deviceactions

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.quadero.app.R
import com.quadero.subedigital.onanotherdevice.OnAnotherDeviceFragment

/**
 * "Sí": the user has the other phone at hand, and is told how to close the card's session there.
 */
class DeviceConfirmClickListener(private val fragment: OnAnotherDeviceFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        NavHostFragment.findNavController(fragment)
            .navigate(R.id.action_onAnotherDeviceFragment_to_onAnotherDeviceWithAccessFragment)
    }
}
