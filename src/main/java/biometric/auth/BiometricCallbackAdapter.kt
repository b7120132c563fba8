/*
 * Adapts BiometricHelper authentication callbacks to a SecurableOperationListener. Success runs
 * the guarded operation. The listed error codes report that no authentication method is
 * configured. Any other error, and each failed attempt, sends error text for the listener to show.
 */
package biometric.auth

import app.auth3.BiometricHelper

class BiometricCallbackAdapter(
    val listener: SecurableOperationListener
) : BiometricHelper.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        when (errorCode) {
            // error codes that mean no authentication method is set up
            11,
            12,
            14 -> listener.onNoAuthenticationMethodConfigured()
            else -> listener.showSecurableRelatedError("Error de autenticación: $errString")
        }
    }

    override fun onAuthenticationFailed() {
        listener.showSecurableRelatedError("Error inesperado de autenticación")
    }

    override fun onAuthenticationSucceeded(result: BiometricHelper.AuthenticationResult) {
        listener.executeSecurableOperation()
    }
}
