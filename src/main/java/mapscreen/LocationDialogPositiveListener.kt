package mapscreen

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.quadero.maps.ui.SubeMapsFragment

/** "Configuración" in the denied-location dialog: opens the app's page of the system settings, where the permission is given. */
class LocationDialogPositiveListener(private val fragment: SubeMapsFragment, private val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
    }
}
