/*
 * Asks for one runtime permission for a fragment. If the permission is already granted it calls
 * onGranted at once; otherwise it launches the system request, and PermissionResultCallback
 * receives the result.
 */
package app.version

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat

class PermissionRequester(
    val fragment: Fragment,
    val permission: String,
    val onGranted: () -> Unit,
    val onDenied: () -> Unit,
    onShowRationale: () -> Unit
) {

    // Registra el callback para el resultado del permiso
    val permissionLauncher: ActivityResultLauncher<String> = fragment.registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionResultCallback(this)
    )

    fun requestPermission() {
        val context = fragment.requireContext()

        when {
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED -> {
                onGranted()
            }
            else -> {
                permissionLauncher.launch(permission)
            }
        }
    }
}
