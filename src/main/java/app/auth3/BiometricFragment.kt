package app.auth3

import android.os.Handler
import android.os.Looper
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment

/**
 * The view-less fragment that a securable operation adds to its screen to show the system's prompt
 * (a biometric, or the screen lock). The request comes from the activity's BiometricViewModel and
 * the outcome goes to its callback on its executor.
 */
class BiometricFragment : Fragment() {

    val handlerHolder = HandlerHolder()

    /** The screen lock is accepted beside biometrics. */
    val isDeviceCredentialAllowed = true

    fun viewModel(): BiometricViewModel? = BiometricHelper.obtainViewModel(activity ?: context)

    fun startAuthentication() {
        val model = viewModel() ?: return
        val text = model.promptText ?: return
        val callback = model.authenticationCallback ?: return
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(text.title ?: "")
            .setSubtitle(text.subtitle)
            .setAllowedAuthenticators(BIOMETRIC_WEAK or DEVICE_CREDENTIAL)
            .build()
        BiometricPrompt(this, model.executor!!, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) =
                callback.onAuthenticationError(errorCode, errString)

            override fun onAuthenticationFailed() = callback.onAuthenticationFailed()

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) =
                callback.onAuthenticationSucceeded(
                    BiometricHelper.AuthenticationResult(model.cryptoObject, result.authenticationType))
        }).authenticate(info)
    }

    /**
     * No biometric can be used: with a screen lock the prompt asks for it instead; without one the
     * callback hears ERROR_NO_DEVICE_CREDENTIAL.
     */
    fun cancelAuthentication() {
        val model = viewModel() ?: return
        val keyguard = KeyguardHelper.getKeyguardManager(context)
        if (keyguard != null && KeyguardHelper.isKeyguardSecure(keyguard)) {
            startAuthentication()
        } else {
            model.executor?.execute {
                model.authenticationCallback?.onAuthenticationError(
                    BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL, "No hay bloqueo de pantalla")
            }
        }
    }

    class HandlerHolder {
        val handler = Handler(Looper.getMainLooper())
    }

    class DelayedRunnable(private val fragment: BiometricFragment) : Runnable {
        override fun run() = fragment.startAuthentication()
    }
}
