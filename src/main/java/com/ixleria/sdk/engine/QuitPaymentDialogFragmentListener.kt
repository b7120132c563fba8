package com.ixleria.sdk.engine

/** The answer to the quit-payment dialog: yes quits the payment, no goes back to the selector. */
internal interface QuitPaymentDialogFragmentListener {
    fun onYesClickListener()

    fun onNoClickListener()
}
