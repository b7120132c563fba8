/*
 * Classifies an authenticator bit set: whether a prompt can take that combination, and whether it
 * includes the screen lock.
 */
package app.auth3

import android.os.Build
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL

/** The authenticator sets that a prompt may ask for (0 is the default: biometrics). */
object AuthenticatorSupport {

    fun isLegacySupported(authenticators: Int): Boolean = when (authenticators) {
        0, BIOMETRIC_STRONG, BIOMETRIC_WEAK, BIOMETRIC_STRONG or DEVICE_CREDENTIAL,
        BIOMETRIC_WEAK or DEVICE_CREDENTIAL -> true
        // The screen lock alone passes only from API 30; earlier it must come with a biometric.
        DEVICE_CREDENTIAL -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        else -> false
    }

    /**
     * Tests one bit, so BIOMETRIC_WEAK or DEVICE_CREDENTIAL also gives true.
     */
    fun allowsDeviceCredential(authenticators: Int): Boolean = authenticators and DEVICE_CREDENTIAL != 0
}
