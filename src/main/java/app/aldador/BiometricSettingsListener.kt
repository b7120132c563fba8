/*
 * Dialog button handler that opens the system biometric enrollment screen from the amount
 * fragment.
 */
package app.aldador

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import com.quadero.subecharge.buy_charge.AldaDorAmountFragment

class BiometricSettingsListener(private val fragment: AldaDorAmountFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        try {
            fragment.startActivity(Intent(Settings.ACTION_BIOMETRIC_ENROLL))
        } catch (e: Exception) {
            // Any exception from the enrollment intent, such as no activity able to handle it,
            // opens general Settings instead.
            fragment.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }
}
