package com.ixleria.sdk.view

/**
 * What the payment form's generator asks of the payment dialog once the server answers that the
 * payment needs a web page: PaymentDialogFragment shows it in its web view.
 */
interface FragmentCallback {
    /**
     * Shows the receipt of the payment, from the server's [response].
     */
    fun loadReceipt(response: String)

    /**
     * Shows the page the server redirects to (e.g. a currency choice), from its [answer].
     */
    fun loadRedirect(answer: String)

    /**
     * Shows the 3-D Secure authentication that the server's [instruction] asks for.
     */
    fun load3DS(instruction: String)
}
