package app.auth3

import android.app.Activity
import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference
import java.util.concurrent.Executor

/**
 * One authentication request while its prompt runs: the screen that asks fills it in and the
 * BiometricFragment reads it, both through the activity's instance (BiometricHelper.obtainViewModel).
 */
class BiometricViewModel : ViewModel() {
    var activityRef: WeakReference<Activity>? = null
    var executor: Executor? = null
    var authenticationCallback: BiometricHelper.AuthenticationCallback? = null
    var promptText: BiometricHelper.PromptText? = null
    var cryptoObject: BiometricHelper.CryptoObject? = null
    var negativeButtonText: String? = null

    /** Set when no biometric can be used, before the fragment turns to the screen lock. */
    var isCanceled = false

    /** Set when the prompt has to wait before it shows. */
    var isDelayed = false
}
