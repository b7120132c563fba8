/*
 * Returns this app's version code from its package info.
 */
package app.version

import android.content.Context
import android.os.Build

class AppVersionProvider(val context: Context) {

    fun getVersionCode(): Int {
        val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // From API 28 on, longVersionCode is read and narrowed to Int; older versions read
        // versionCode.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pInfo.longVersionCode.toInt()
        } else {
            pInfo.versionCode
        }
    }

}
