package deviceactions

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.quadero.app.R
import com.quadero.subedigital.onanotherdevice.OnAnotherDeviceFragment

/**
 * "No": the user has no access to the other phone, and brings the card here with the SUBE password.
 */
class DeviceCancelClickListener(private val fragment: OnAnotherDeviceFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        NavHostFragment.findNavController(fragment)
            .navigate(R.id.action_onAnotherDeviceFragment_to_onAnotherDeviceNoAccessFragment)
    }
}
