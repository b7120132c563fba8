/*
 * Supplies the small types for a biometric prompt flow. obtainViewModel fetches the
 * BiometricViewModel scoped to the given owner. ViewModelClearObserver is the only member here
 * that touches that ViewModel: it clears the ViewModel's activityRef when the observed lifecycle
 * is destroyed. PromptText, AuthenticationCallback, AuthenticationResult and CryptoObject only
 * carry values between the prompt and its caller.
 */
package app.auth3

import android.content.Context
import android.security.identity.IdentityCredential
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import java.lang.ref.WeakReference
import java.security.Signature
import javax.crypto.Cipher
import javax.crypto.Mac

object BiometricHelper {

    /**
     * Returns null when the context is null or is not a ViewModelStoreOwner. Repeated calls with
     * the same owner return the same instance, because ViewModelProvider caches it per owner.
     */
    fun obtainViewModel(context: Context?): BiometricViewModel? {
        var viewModel: BiometricViewModel? = null

        if (context is ViewModelStoreOwner) {
            // uses the owner's default factory and creation extras when it provides them
            viewModel = ViewModelProvider(context)[BiometricViewModel::class.java]
        }
        return viewModel

    }


    class PromptText(title: String?, subtitle: String?) {
        val title: CharSequence? = title
        val subtitle: CharSequence? = subtitle
    }

    /**
     * Every callback has an empty default body, so a subclass overrides only the events it cares
     * about.
     */
    abstract class AuthenticationCallback {
        open fun onAuthenticationError(errorCode: Int, errString: CharSequence) {}
        open fun onAuthenticationFailed() {}
        open fun onAuthenticationSucceeded(result: BiometricHelper.AuthenticationResult) {}
    }


    class AuthenticationResult(crypto: BiometricHelper.CryptoObject?, authenticationType: Int) : Any() {
        val cryptoObject: BiometricHelper.CryptoObject? = crypto
        val authenticationType: Int = authenticationType
    }

    /**
     * Each constructor sets exactly one of the four fields and leaves the other three null.
     * Passing null to a constructor leaves all four fields null.
     */
    class CryptoObject {
        val signature: Signature?
        val cipher: Cipher?
        val mac: Mac?
        val identityCredential: IdentityCredential?

        constructor(signature: Signature?) {
            this.signature = signature
            cipher = null
            mac = null
            identityCredential = null
        }

        constructor(cipher: Cipher?) {
            signature = null
            this.cipher = cipher
            mac = null
            identityCredential = null
        }

        constructor(mac: Mac?) {
            signature = null
            cipher = null
            this.mac = mac
            identityCredential = null
        }

        constructor(credential: IdentityCredential?) {
            signature = null
            cipher = null
            mac = null
            identityCredential = credential
        }
    }

    class ViewModelClearObserver(viewModel: BiometricViewModel?) : DefaultLifecycleObserver {

        /**
         * Holding the ViewModel weakly means this observer does not keep it reachable.
         */
        private val viewModelRef = WeakReference(viewModel)

        override fun onCreate(owner: LifecycleOwner) {

        }

        /**
         * Drops the ViewModel's activity reference when the owner is destroyed. Nothing happens if
         * the ViewModel has already been collected.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            if (viewModelRef.get() != null) {
                viewModelRef.get()!!.activityRef = null
            }
        }

        override fun onPause(owner: LifecycleOwner) {

        }

        override fun onResume(owner: LifecycleOwner) {

        }

        override fun onStart(owner: LifecycleOwner) {

        }

        override fun onStop(owner: LifecycleOwner) {

        }

    }


}
