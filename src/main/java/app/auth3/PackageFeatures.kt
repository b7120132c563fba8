/*
 * Asks the PackageManager which biometric sensors the device declares: fingerprint on any level,
 * face and iris through Api29, since those features exist from API 29.
 */
package app.auth3

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi

/** The biometric sensors that the device declares. */
object PackageFeatures {

    /**
     * A null context or package manager gives false.
     */
    fun hasFingerprint(context: Context?): Boolean =
        context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT) == true

    @RequiresApi(Build.VERSION_CODES.Q)
    object Api29 {
        fun hasFaceFeature(manager: PackageManager): Boolean = manager.hasSystemFeature(PackageManager.FEATURE_FACE)

        fun hasIrisFeature(manager: PackageManager): Boolean = manager.hasSystemFeature(PackageManager.FEATURE_IRIS)
    }
}
