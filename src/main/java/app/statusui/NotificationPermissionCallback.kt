/*
 * Handles the notification permission result: on denial it asks the fragment about a
 * POST_NOTIFICATIONS rationale, and on approval it does nothing.
 */
package app.statusui

import android.Manifest
import com.quadero.subedigital.main.ui.MainFragment
import androidx.activity.result.ActivityResultCallback

class NotificationPermissionCallback(private val fragment: MainFragment): ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (!result) {
            fragment.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

}
