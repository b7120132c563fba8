/*
 * Reports whether the device can authenticate its user. The context arrives through ContextHolder.
 * From API 29 the platform BiometricManager is fetched, and Api29 and Api30 call its two
 * canAuthenticate overloads. On older levels canAuthenticateLegacy checks the fingerprint reader.
 */
package app.auth3

import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

/** Whether the device can authenticate its user, on every API level. */
class BiometricManagerCompat(holder: ContextHolder) {

    private val context = holder.context

    /**
     * Null below API 29, or when the holder has no context.
     */
    val biometricManager: BiometricManager? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) context?.getSystemService(BiometricManager::class.java) else null

    /** Before API 29 the only biometric is the fingerprint. */
    @Suppress("DEPRECATION")
    fun canAuthenticateLegacy(): Int {
        // A null context returns HW_UNAVAILABLE before any fingerprint check.
        val fingerprints = FingerprintManagerCompat.from(context ?: return BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE)
        // Missing hardware is reported before missing enrolment; success needs both.
        return when {
            !fingerprints.isHardwareDetected -> BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
            !fingerprints.hasEnrolledFingerprints() -> BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
            else -> BiometricManager.BIOMETRIC_SUCCESS
        }
    }

    class ContextHolder(val context: Context?)

    @RequiresApi(Build.VERSION_CODES.Q)
    object Api29 {
        @Suppress("DEPRECATION")
        fun canAuthenticate(manager: BiometricManager): Int = manager.canAuthenticate()
    }

    @RequiresApi(Build.VERSION_CODES.R)
    object Api30 {
        fun canAuthenticate(manager: BiometricManager, authenticators: Int): Int = manager.canAuthenticate(authenticators)
    }
}
