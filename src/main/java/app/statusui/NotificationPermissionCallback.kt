package app.statusui

import android.Manifest
import com.quadero.subedigital.main.ui.MainFragment
import e.ResultCallback

class NotificationPermissionCallback(private val fragment: MainFragment): ResultCallback {
    override fun onResult(result: Boolean) {
        // Only a refused permission is acted on; a grant needs nothing further.
        if (!result) {
            fragment.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

}
