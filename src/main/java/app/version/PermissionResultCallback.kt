package app.version

import androidx.activity.result.ActivityResultCallback

/**
 * The answer to the permission request: granted runs onGranted, refused runs onDenied.
 */
class PermissionResultCallback(private val requester: PermissionRequester) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        if (granted) requester.onGranted() else requester.onDenied()
    }
}
