/*
 * Receives a web view's events: receipt closing, success or error with an instruction, visibility
 * changes, DCC choice results and redirect errors.
 */
package com.ixleria.sdk.engine.paymentForm.generator

interface WebViewCallback {
    //user close receipt page
    fun onReceiptClosed(response: String)
    fun onWebViewSuccess(instruction: String)
    fun onWebViewError(webViewErrorResult: String, instruction: String? = null)

    fun onWebviewVisible(visible: Boolean)
    fun onDccChoiceCancel()
    fun onDccChoiceSuccess(dccChoice: String)
    fun onRedirectError(answer: String)
}
