/*
 * Callback contract the engine uses to report state changes, payment finish, error or cancel,
 * payment selector fragment recreation or dismissal, and the user's choice of a saved token,
 * category or Google Pay result with its agreement id.
 */
package com.ixleria.sdk.engine

import com.ixleria.sdk.exception.LyraException
import com.ixleria.sdk.model.dna.Category
import com.ixleria.sdk.model.dna.Token
import com.ixleria.sdk.view.PaymentSelectorFragment
import com.google.android.gms.wallet.PaymentData

internal interface EngineHandlerListener {

    fun setCurrentState(state: EngineHandler.CurrentState)

    fun onPaymentFinish()
    fun onPaymentError(lyraException: LyraException)
    fun onPaymentCanceled()
    fun onPaymentSelectorFragmentRecreated(paymentSelectorFragment: PaymentSelectorFragment)
    fun onDismissFragment()

    fun onTokenSelected(token: Token)
    fun onCategorySelected(category: Category)
    fun onGooglePaySelected(paymentData: PaymentData, agreementUUid: String)

}
