package app.version

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings

/** What the app asks of the device: its id for the backends and whether it is online. */
class SystemUtils(val context: Context) {

    /** The device's ANDROID_ID, a hex string, that the trip token is bound to. */
    @SuppressLint("HardwareIds")
    fun getDeviceData(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun isNetworkAvailable(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun isConnected(): Boolean = isNetworkAvailable()

    /** Opens the app's page in the device's settings (where a refused permission can be granted), from context. */
    fun resetContext(context: Context?) {
        context?.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }
}
