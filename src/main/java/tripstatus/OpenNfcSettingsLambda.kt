/*
 * Action that opens the system NFC settings screen from the fragment through an implicit intent.
 */
package tripstatus

import android.content.Intent
import com.quadero.subedigital.status.ui.DraviTraStatusFragment

class OpenNfcSettingsLambda(val fragment: DraviTraStatusFragment) : () -> Unit {
        override fun invoke() {
            fragment.startActivity(Intent("android.settings.NFC_SETTINGS"))
        }
    }
