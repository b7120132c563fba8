package screens

import android.view.View
import com.quadero.subedigital.onanotherdevice.OnAnotherDeviceNoAccessFragment
import com.quadero.subedigital.onanotherdevice.OnAnotherDeviceNoAccessViewModel

/**
 * "Aceptar": a SUBE password of the right length asks for the card on this phone with it.
 */
class AcceptButtonClickListener(private val fragment: OnAnotherDeviceNoAccessFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val password = fragment.binding.subeTextInputLayoutTextClaveSube
        if (password.validate()) {
            (fragment.generalErrorViewModel() as OnAnotherDeviceNoAccessViewModel).useCardOnThisDevice(password.getInput().toInt())
        }
    }
}
