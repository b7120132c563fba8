/*
 * Declares the callbacks a caller implements to run an operation behind device authentication,
 * plus a helper that drives the prompt. BiometricAuthHelper.authenticate may skip the prompt by
 * preference. Otherwise it stores a BiometricCallbackAdapter in the shared view model, then finds
 * or adds a BiometricFragment. It fills that fragment's view model, checks device capability, and
 * then cancels, delays or starts authentication. Results reach the listener only through the
 * adapter, and the early returns leave it uncalled. It executes fragment transactions
 * synchronously, so it must run on the main thread.
 */
package biometric.auth

import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.os.Build
import android.preference.PreferenceManager
import android.text.TextUtils
import androidx.fragment.app.Fragment
import app.auth3.AuthenticatorSupport
import app.auth3.BiometricFragment
import app.auth3.BiometricHelper
import app.auth3.BiometricManagerCompat
import app.auth3.KeyStoreHelper
import app.auth3.KeyguardHelper
import app.auth3.PackageFeatures
import androidx.core.content.ContextCompat
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey

/**
 * executeSecurableOperation runs after success or when the prompt is switched off.
 * onNoAuthenticationMethodConfigured handles the adapter's no-method error codes.
 * showSecurableRelatedError receives ready-made display text.
 */
interface SecurableOperationListener {
    fun executeSecurableOperation()
    fun onNoAuthenticationMethodConfigured()
    fun showSecurableRelatedError(message: String)

    /**
     * Holds no state of its own; each call creates a new callback adapter, so a later call
     * replaces the callback stored in the shared view model.
     */
    object BiometricAuthHelper {
        fun authenticate(
            listener: SecurableOperationListener,
            context: Context,
            fragment: Fragment
        ) {
            // The preference defaults to true, so a missing entry still prompts; only an explicit
            // false skips everything and calls executeSecurableOperation directly.
            if (PreferenceManager.getDefaultSharedPreferences(context)
                    .getBoolean("BIOMETRIC_AUTH_KEY", true)
            ) {
                val executor = ContextCompat.getMainExecutor(context)
                val callback = BiometricCallbackAdapter(listener)
                if (executor == null) {
                    throw IllegalArgumentException("Executor must not be null.")
                }
                val childFragmentManager = fragment.childFragmentManager
                val hostContext: Context? = fragment.activity
                // Uses the hosting activity when attached, else the fragment's context; if no view
                // model comes back, the executor and callback are simply not stored.
                val sharedViewModel = BiometricHelper.obtainViewModel(hostContext ?: fragment.context)
                if (sharedViewModel != null) {
                    fragment.lifecycle.addObserver(BiometricHelper.ViewModelClearObserver(sharedViewModel))
                }
                if (sharedViewModel != null) {
                    sharedViewModel.executor = executor
                    sharedViewModel.authenticationCallback = callback
                }

                // Both strings come from the caller's context; only an empty title is rejected,
                // and the subtitle may be empty.
                val title = context.getString(R.string.bm_prompt_title)
                val subtitle = context.getString(R.string.bm_prompt_subtitle)
                if (TextUtils.isEmpty(title)) {
                    throw IllegalArgumentException("Title must be set and non-empty.")
                }
                // Throws unless AuthenticatorSupport accepts authenticator value 0 on this API
                // level; the message includes the SDK level and that value.
                if (!AuthenticatorSupport.isLegacySupported(0)) {
                    throw IllegalArgumentException(
                        "Authenticator combination is unsupported on API " +
                                Build.VERSION.SDK_INT + ": " + 0.toString()
                    )
                }
                TextUtils.isEmpty(null)
                if (!TextUtils.isEmpty(null)) {
                    throw IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.")
                }
                val promptText = BiometricHelper.PromptText(title, subtitle)
                // After the child manager has saved its state the call returns silently: no
                // fragment is added, no prompt appears and the listener is not notified.
                if (childFragmentManager == null || childFragmentManager.isStateSaved) {
                    return
                }
                // Looking up the fragment by this fixed tag lets repeated calls reuse one
                // BiometricFragment instead of adding duplicates.
                var biometricFragment =
                    childFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") as BiometricFragment?
                if (biometricFragment == null) {
                    biometricFragment = BiometricFragment()
                    val transaction = childFragmentManager.beginTransaction()
                    transaction.add(biometricFragment, "androidx.biometric.BiometricFragment")
                    transaction.commitAllowingStateLoss()
                    // Runs the commit at once, so the new fragment is attached before its
                    // activity, context and view model are read below.
                    childFragmentManager.executePendingTransactions()
                }
                val handlerHolder = biometricFragment.handlerHolder
                val fragmentActivity: Context? = biometricFragment.activity
                // A fragment with neither an activity nor a context cannot prompt, so the call
                // ends here without a listener callback, as it also does for a null view model.
                if ((fragmentActivity ?: biometricFragment.context) == null) {
                    return
                }
                val viewModel = biometricFragment.viewModel() ?: return

                viewModel.promptText = promptText
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && (0x8000 or 0xff) == 15) {
                    var cryptoObject: BiometricHelper.CryptoObject? = null
                    // any key setup failure leaves the prompt without a crypto object
                    try {
                        // Loads the Android keystore, generates an AES key under the alias
                        // androidxBiometric with the builder configured through KeyStoreHelper,
                        // and reads it back by that alias.
                        val keyStore = KeyStore.getInstance("AndroidKeyStore")
                        keyStore.load(null as KeyStore.LoadStoreParameter?)
                        val builderKeyStore = KeyStoreHelper.Api23.createBuilder(
                            "androidxBiometric", 3
                        )
                        KeyStoreHelper.Api23.setUserAuthenticationRequired(builderKeyStore)
                        KeyStoreHelper.Api23.setInvalidatedByBiometricEnrollment(
                            builderKeyStore
                        )
                        val keyGenerator = KeyGenerator
                            .getInstance("AES", "AndroidKeyStore")
                        KeyStoreHelper.Api23.initGenerator(
                            keyGenerator,
                            KeyStoreHelper.Api23.build(builderKeyStore)
                        )
                        keyGenerator.generateKey()
                        val key = keyStore.getKey("androidxBiometric", null) as SecretKey?
                        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                        // The key initialises a CBC cipher for encryption, and that cipher becomes
                        // the prompt's crypto object.
                        cipher.init(Cipher.ENCRYPT_MODE, key)
                        cryptoObject = BiometricHelper.CryptoObject(cipher)
                    } catch (exc: NoSuchPaddingException) {
                    } catch (exc: NoSuchAlgorithmException) {
                    } catch (exc: CertificateException) {
                    } catch (exc: KeyStoreException) {
                    } catch (exc: InvalidKeyException) {
                    } catch (exc: InvalidAlgorithmParameterException) {
                    } catch (exc: UnrecoverableKeyException) {
                    } catch (exc: IOException) {
                    } catch (exc: NoSuchProviderException) {
                    }
                    viewModel.cryptoObject = cryptoObject
                } else viewModel.cryptoObject = null
                // The app-password text is used for the negative button only when the fragment
                // allows device credentials; otherwise the button text is cleared.
                if (biometricFragment.isDeviceCredentialAllowed) {
                    viewModel.negativeButtonText = biometricFragment.getString(R.string.bm_use_app_password)
                } else {
                    viewModel.negativeButtonText = null
                }

                val fragmentContext = biometricFragment.context
                var canceled = false
                // On Android 10 alone, the prompt is cancelled when fingerprint, face and iris are
                // all missing; a null context or package manager counts as lacking face and iris.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    if (!PackageFeatures.hasFingerprint(fragmentContext) &&
                        (Build.VERSION.SDK_INT < 29 || fragmentContext == null || fragmentContext.packageManager == null ||
                                !PackageFeatures.Api29.hasFaceFeature(fragmentContext.packageManager)) &&
                        (Build.VERSION.SDK_INT < 29 || fragmentContext == null || fragmentContext.packageManager == null ||
                                !PackageFeatures.Api29.hasIrisFeature(fragmentContext.packageManager))
                    ) {
                        canceled = true
                    }
                }
                // The capability query runs only while nothing has cancelled yet and device
                // credentials are allowed.
                if (!canceled && biometricFragment.isDeviceCredentialAllowed) {
                    val mgrContextHolder = BiometricManagerCompat.ContextHolder(fragmentContext)
                    val mgr = BiometricManagerCompat(mgrContextHolder)

                    // Below Android R the first matching branch wins: legacy support for 255,
                    // keyguard manager present, device credential allowed for 255, then the Q
                    // path, then the P path, then the legacy query. Example: on Android 9 with
                    // device credential not allowed, fingerprint hardware, a secure keyguard and a
                    // failing legacy query, the result is -1 and the prompt is cancelled.
                    val canAuthenticateResult = when {
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> {
                            if (!AuthenticatorSupport.isLegacySupported(255))
                                -2
                            else if (KeyguardHelper.getKeyguardManager(mgrContextHolder.context) == null
                            ) {
                                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
                            } else if (AuthenticatorSupport
                                    .allowsDeviceCredential(255)
                            ) {
                                val km = KeyguardHelper.getKeyguardManager(mgrContextHolder.context)
                                if (km == null || !KeyguardHelper.isKeyguardSecure(km)
                                ) BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED else
                                    BiometricManager.BIOMETRIC_SUCCESS
                            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                                if (mgr.biometricManager == null) BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE else
                                    BiometricManagerCompat.Api29.canAuthenticate(mgr.biometricManager)
                            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                                if (!PackageFeatures.hasFingerprint(mgrContextHolder.context)) {
                                    BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
                                } else {
                                    val km = KeyguardHelper.getKeyguardManager(
                                        mgrContextHolder.context
                                    )
                                    // With no keyguard manager or an insecure keyguard, the legacy
                                    // result passes through unchanged; with a secure keyguard, any
                                    // non-success becomes -1.
                                    if (km == null || !KeyguardHelper
                                            .isKeyguardSecure(km)
                                    ) {
                                        mgr.canAuthenticateLegacy()
                                    } else {
                                        if (mgr.canAuthenticateLegacy() != BiometricManager.BIOMETRIC_SUCCESS) {
                                            -1
                                        } else
                                            BiometricManager.BIOMETRIC_SUCCESS
                                    }
                                }
                            } else mgr.canAuthenticateLegacy()
                        }
                        else -> if (mgr.biometricManager != null)
                            // From Android R on, the platform manager is asked directly with 255,
                            // and a missing manager is reported as HW_UNAVAILABLE.
                            BiometricManagerCompat.Api30.canAuthenticate(mgr.biometricManager, 255)
                        else BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
                    }

                    // Any result but BIOMETRIC_SUCCESS cancels, including the -1 and -2 produced
                    // above.
                    if (canAuthenticateResult != BiometricManager.BIOMETRIC_SUCCESS) {
                        canceled = true
                    }
                }

                // Exactly one outcome follows. Cancelling marks the view model before telling the
                // fragment. A delayed view model defers the start by 600 ms on the fragment's
                // handler. Otherwise authentication starts at once.
                if (canceled) {
                    viewModel.isCanceled = true
                    biometricFragment.cancelAuthentication()
                } else if (viewModel.isDelayed) {
                    handlerHolder.handler.postDelayed(
                        BiometricFragment.DelayedRunnable(biometricFragment),
                        600L
                    )
                } else {
                    biometricFragment.startAuthentication()
                }
            } else listener.executeSecurableOperation()
        }
    }
}
