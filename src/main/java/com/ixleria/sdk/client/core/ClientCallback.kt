package com.ixleria.sdk.client.core

/**
 * The outcomes of a ProcessPayment call: besides success and error, the platform may ask for a 3-D
 * Secure authentication, a redirection or the display of a receipt (each with the server's answer).
 */
interface ClientCallback : GenericCallback {
    fun onAuthenticationRequired(instruction: String)

    fun onRedirectRequired(answer: String)

    fun onReceiptRequired(response: String)
}
