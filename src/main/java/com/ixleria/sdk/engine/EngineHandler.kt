/*
 * Runs the SDK's payment UI flow. process turns the server response into a DNA and a VADConfig,
 * then opens a card form, a Google Pay fragment, a token form or a payment selector. The single
 * currentState field decides which of these may open, and it decides what cancelling does.
 * Fragments report back through the listener callbacks, which cover selection, cancel, finish and
 * recreation. The recreation callbacks swap in the recreated fragment's FragmentManager so later
 * transactions use a live one. dna and vadConfig are lateinit, so process must succeed before any
 * callback that reads them.
 */
package com.ixleria.sdk.engine

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.google.android.gms.wallet.PaymentData
import com.ixleria.sdk.Lyra
import com.ixleria.sdk.R
import com.ixleria.sdk.callback.LyraHandler
import com.ixleria.sdk.client.core.VADConfig
import com.ixleria.sdk.engine.paymentForm.generator.PaymentFormCardGenerator
import com.ixleria.sdk.engine.paymentForm.generator.PaymentFormGenerator
import com.ixleria.sdk.engine.paymentForm.generator.PaymentFormGooglePayGenerator
import com.ixleria.sdk.engine.paymentForm.generator.PaymentFormTokenGenerator
import com.ixleria.sdk.exception.LyraException
import com.ixleria.sdk.exception.LyraMobException
import com.ixleria.sdk.manager.dna.DNAGenerator
import com.ixleria.sdk.model.dna.Category
import com.ixleria.sdk.model.dna.DNA
import com.ixleria.sdk.model.dna.Token
import com.ixleria.sdk.model.enums.AppId
import com.ixleria.sdk.util.SdkLogger
import com.ixleria.sdk.view.GooglePayFragment
import com.ixleria.sdk.view.GooglePayListener
import com.ixleria.sdk.view.LoaderDialogFragment
import com.ixleria.sdk.view.PaymentSelectorFragment

/**
 * fragmentManager is a var because the recreation callbacks replace it with the manager that owns
 * the recreated fragment.
 */
internal class EngineHandler(private var fragmentManager: FragmentManager, internal var lyraHandler: LyraHandler) : EngineHandlerListener, GooglePayListener, QuitPaymentDialogFragmentListener, LoaderDialogFragmentListener {

    /**
     * Within this class PAYMENT_RUNNING and PAYMENT_NOT_RUNNING are reached only through
     * setCurrentState. PAYMENT_RUNNING is the state that makes cancelPayment refuse to cancel.
     */
    enum class CurrentState {
        NONE,
        PAYMENT_FORM_CARD_DISPLAYED,
        PAYMENT_FORM_TOKEN_DISPLAYED,
        PAYMENT_FORM_GOOGLEPAY_DISPLAYED,
        PAYMENT_SELECTOR_DISPLAYED,
        PAYMENT_RUNNING,
        PAYMENT_NOT_RUNNING
    }

    companion object {
        internal const val BASE_URL = "api-payment/###API_VERSION###/Charge/Public/"
        var themeResId = -1
        internal const val PAYLOAD_INFOS_ENDPOINT = "GetPayloadInfos"
        internal const val PROCESS_PAYMENT_WITH_3DS_ENDPOINT = "ProcessPayment/2"

        var binRangeFileChanged = false
    }

    private lateinit var dna: DNA
    private lateinit var vadConfig: VADConfig
    internal var currentState: CurrentState = CurrentState.NONE
    private var loaderDialogFragment: LoaderDialogFragment? = null
    internal var paymentSelectorFragment: PaymentSelectorFragment? = null
    private var quitPaymentDialogFragment: QuitPaymentDialogFragment? = null
    /**
     * Kept so cancelPayment can reach the open form's dialog. startGooglePayPayment casts it to
     * the Google Pay generator right after assigning it.
     */
    private var lastPaymentFormGenerator: PaymentFormGenerator? = null
    /**
     * Assigned only by launchGooglePayPayment and onGooglePayFragmentRecreated.
     */
    private lateinit var googlePayFragment: GooglePayFragment

    @Synchronized
    fun process(serverResponse: String, options: HashMap<String, Any>) {
        try {
            // Both DNA and VADConfig come from the same form token, and VADConfig also carries the
            // caller's options.
            val formToken = DNAGenerator.extractFormToken(serverResponse)
            dna = DNAGenerator.generate(formToken)
            vadConfig = VADConfig(Lyra.publicKey, formToken, dna.mode, dna.apiRestVersion, dna.jSessionId, dna.shopName, options)
            // The first matching branch wins. A payment type given in the options comes first,
            // then a forced token, then the selector when there is more than one choice. For
            // example, a single CARD category with no tokens and no Google Pay form opens the card
            // form directly.
            when {
                vadConfig.getMethodPaymentType() == "cardPayment" -> launchCardPayment(dna)
                vadConfig.getMethodPaymentType() == "googlePay" -> launchGooglePayPayment(dna)
                // A forced token with an empty token list falls through to the later branches.
                dna.forceToken && dna.tokenList.firstOrNull() != null -> launchTokenPayment(dna, dna.tokenList.first())
                dna.categoryList.size > 1 || dna.tokenList.isNotEmpty() || dna.googlePayForm != null -> {
                    // Any Google Pay fragment still attached to the content view is removed before
                    // the selector is shown.
                    removeGooglePayFragment()
                    launchPaymentSelector()
                }
                // An empty categoryList throws here. The catch below reports that as
                // UNEXPECTED_ERROR. If the only category is not CARD, no branch runs and nothing
                // is shown.
                dna.categoryList[0].appId == AppId.CARD -> launchCardPayment(dna)
            }
        } catch (throwable: Throwable) {
            // LyraException is passed to the handler unchanged. Any other throwable is wrapped,
            // reported and logged, and an open selector is dismissed in both cases.
            if (throwable is LyraException) {
                lyraHandler.onError(throwable)
            } else {
                val unexpectedError = LyraMobException(LyraMobException.ErrorType.UNEXPECTED_ERROR, throwable)
                lyraHandler.onError(unexpectedError)
                SdkLogger.error(Lyra::class.java.toString(), unexpectedError.errorMessage, unexpectedError)
            }
            paymentSelectorFragment?.dismiss()
        }
    }

    @Synchronized
    private fun launchPaymentSelector() {
        // Guards against stacking a second selector. onNoClickListener resets the state to NONE so
        // this check passes again.
        if (currentState != CurrentState.PAYMENT_SELECTOR_DISPLAYED) {
            paymentSelectorFragment = PaymentSelectorFragment.newInstance(vadConfig, dna, this)
            paymentSelectorFragment?.show(fragmentManager, paymentSelectorFragment?.tag)
            currentState = CurrentState.PAYMENT_SELECTOR_DISPLAYED
        }
    }

    @Synchronized
    private fun launchCardPayment(dna: DNA) {
        // If a card, token or Google Pay form is already showing, the call is ignored.
        if (noPaymentFormDisplayed()) {
            lastPaymentFormGenerator = PaymentFormCardGenerator(dna, lyraHandler, vadConfig, fragmentManager, this)
            currentState = CurrentState.PAYMENT_FORM_CARD_DISPLAYED
        }
    }

    @Synchronized
    private fun launchTokenPayment(dna: DNA, token: Token) {
        if (noPaymentFormDisplayed()) {
            lastPaymentFormGenerator = PaymentFormTokenGenerator(token, dna, lyraHandler, vadConfig, fragmentManager, this)
            currentState = CurrentState.PAYMENT_FORM_TOKEN_DISPLAYED
        }
    }

    @Synchronized
    private fun launchGooglePayPayment(dna: DNA) {
        // The fragment goes into the activity's content view. It replaces an existing
        // GooglePayFragment there rather than adding a second one.
        if (dna.googlePayForm == null) {
            val e = LyraMobException(LyraMobException.ErrorType.GOOGLE_MISSING_IN_DNA)
            lyraHandler.onError(e)
        } else {
            googlePayFragment = GooglePayFragment.newInstance(dna, this, true)
            fragmentManager.beginTransaction().run {
                if (fragmentManager.findFragmentById(android.R.id.content) is GooglePayFragment) {
                    replace(android.R.id.content, googlePayFragment)
                } else {
                    add(android.R.id.content, googlePayFragment, null)
                }
                commit()
            }
        }
    }

    @Synchronized
    private fun startGooglePayPayment(dna: DNA, paymentInfo: PaymentData, agreementUUid: String) {
        // The state is set before the loader is shown, so a second Google Pay selection is ignored
        // while the payload is fetched.
        if (noPaymentFormDisplayed()) {
            lastPaymentFormGenerator = PaymentFormGooglePayGenerator(paymentInfo, dna, lyraHandler, vadConfig, fragmentManager, this)
            currentState = CurrentState.PAYMENT_FORM_GOOGLEPAY_DISPLAYED
            displayLoading()
            (lastPaymentFormGenerator as PaymentFormGooglePayGenerator).getPayload(agreementUUid)
        }
    }

    internal fun cancelPayment() {
        try {
            // A running payment is never cancelled here; the handler only receives
            // PAYMENT_CANNOT_BE_CANCELLED.
            if (currentState === CurrentState.PAYMENT_RUNNING) {
                lyraHandler.onError(LyraMobException(LyraMobException.ErrorType.PAYMENT_CANNOT_BE_CANCELLED))
                return
            }
            // When a receipt is open, only the receipt is closed and currentState is left
            // unchanged. Otherwise every dialog is dismissed and PAYMENT_CANCELLED is reported.
            if (lastPaymentFormGenerator?.dialogFragment?.isReceiptDisplayed() == true) {
                lastPaymentFormGenerator?.dialogFragment?.closeReceipt()
            } else {
                currentState = CurrentState.NONE
                lastPaymentFormGenerator?.dialogFragment?.dismissDialog()
                paymentSelectorFragment?.dismiss()
                quitPaymentDialogFragment?.dismiss()
                lyraHandler.onError(LyraMobException(LyraMobException.ErrorType.PAYMENT_CANCELLED))
            }
        } catch (e: Throwable) {
            // A failure while dismissing is logged and swallowed, so callers never see it.
            SdkLogger.warning("cancelPayment FAILED")
        }
    }

    /**
     * NONE, the selector state and both running states all count as no form displayed.
     */
    private fun noPaymentFormDisplayed(): Boolean {
        return currentState !== CurrentState.PAYMENT_FORM_CARD_DISPLAYED
                && currentState !== CurrentState.PAYMENT_FORM_TOKEN_DISPLAYED
                && currentState !== CurrentState.PAYMENT_FORM_GOOGLEPAY_DISPLAYED
    }

    private fun displayLoading() {
        loaderDialogFragment = LoaderDialogFragment.newInstance(this)
        loaderDialogFragment?.show(fragmentManager, loaderDialogFragment?.tag)
    }

    /**
     * The transaction is committed even when there is no Google Pay fragment to remove.
     */
    private fun removeGooglePayFragment() {
        fragmentManager.beginTransaction().run {
            val fragment = fragmentManager.findFragmentById(android.R.id.content)
            if (fragment is GooglePayFragment) {
                remove(fragment)
            }
            commit()
        }
    }

    private fun dismissLoading() {
        loaderDialogFragment?.dismiss()
    }

    override fun setCurrentState(state: CurrentState) {
        currentState = state
    }

    override fun onCategorySelected(category: Category) {
        // The card form receives the result of transformDNAByCategory. The stored dna field is not
        // reassigned.
        launchCardPayment(DNAGenerator.transformDNAByCategory(dna, category))
    }

    override fun onTokenSelected(token: Token) {
        launchTokenPayment(dna, token)
    }

    override fun onGooglePaySelected(paymentData: PaymentData, agreementUUid: String) {
        startGooglePayPayment(dna, paymentData, agreementUUid)
    }

    override fun onPaymentError(lyraException: LyraException) {
        lyraHandler.onError(lyraException)
    }

    override fun onPaymentCanceled() {
        // While the selector is showing, the user is asked to confirm. With no selector at all,
        // the payment is cancelled outright. Otherwise closing a form returns the state to the
        // selector that is still open.
        if (currentState == CurrentState.PAYMENT_SELECTOR_DISPLAYED) {
            showQuitPaymentDialog()
        } else if (paymentSelectorFragment == null) {
            cancelPayment()
        } else {
            currentState = CurrentState.PAYMENT_SELECTOR_DISPLAYED
        }
    }

    override fun onPaymentFinish() {
        // Closes the selector and resets the state, so a later process call can open forms again.
        paymentSelectorFragment?.forceClose()
        currentState = CurrentState.NONE
        dismissLoading()
    }

    override fun onDismissFragment() {
        dismissLoading()
    }

    private fun showQuitPaymentDialog() {
        fragmentManager.beginTransaction().run {
            // Any earlier quit dialog is removed in the same transaction, so only one is ever
            // shown. show(transaction, tag) adds the dialog and commits the transaction.
            val previousQuitPaymentDialog = fragmentManager.findFragmentByTag("QuitPaymentDialog")
            previousQuitPaymentDialog?.let { remove(previousQuitPaymentDialog) }
            addToBackStack(null)
            quitPaymentDialogFragment = QuitPaymentDialogFragment().apply {
                setListener(this@EngineHandler)
                // Not cancelable, so only the Yes and No buttons close it.
                isCancelable = false
                show(this@run, "QuitPaymentDialog")
            }
        }
    }

    override fun onYesClickListener() {
        cancelPayment()
    }

    override fun onNoClickListener() {
        // Resetting to NONE lets launchPaymentSelector's guard pass, so the selector is shown
        // again.
        currentState = CurrentState.NONE
        launchPaymentSelector()
    }

    /**
     * Each recreation callback adopts the new fragment instance and its FragmentManager in place
     * of the stale ones.
     */
    override fun onLoaderDialogFragmentRecreated(loaderDialogFragment: LoaderDialogFragment) {
        this.loaderDialogFragment = loaderDialogFragment
        this.fragmentManager = loaderDialogFragment.requireFragmentManager()
    }

    override fun onPaymentSelectorFragmentRecreated(paymentSelectorFragment: PaymentSelectorFragment) {
        this.paymentSelectorFragment = paymentSelectorFragment
        this.fragmentManager = paymentSelectorFragment.requireFragmentManager()
    }

    override fun onGooglePayFragmentRecreated(googlePayFragment: GooglePayFragment) {
        this.googlePayFragment = googlePayFragment
        this.fragmentManager = googlePayFragment.requireFragmentManager()
    }

    /**
     * The listener lives only in a plain field, so an instance rebuilt from saved state would have
     * none. onViewStateRestored therefore dismisses such an instance.
     */
    internal class QuitPaymentDialogFragment: DialogFragment() {

        private var quitPaymentDialogFragmentListener: QuitPaymentDialogFragmentListener? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // The dialog is built on the host activity; creation throws if the fragment is not
            // attached.
            return activity?.let {
                val builder = AlertDialog.Builder(it)
                builder.setMessage(R.string.payment_sdk_cancel_payment_selector)
                        .setPositiveButton(R.string.payment_sdk_yes) { _, _ ->
                            quitPaymentDialogFragmentListener?.onYesClickListener()
                        }
                        .setNegativeButton(R.string.payment_sdk_no) { paymentSelectorDialog, _ ->
                            quitPaymentDialogFragmentListener?.onNoClickListener()
                            // Only the No button dismisses the dialog itself. Yes relies on
                            // cancelPayment dismissing quitPaymentDialogFragment.
                            paymentSelectorDialog?.dismiss()
                        }
                // Create the AlertDialog object and return it
                builder.create()
            } ?: throw IllegalStateException("Activity cannot be null")
        }

        override fun onViewStateRestored(savedInstanceState: Bundle?) {
            super.onViewStateRestored(savedInstanceState)
            // A non-null bundle means this is a recreated instance without a listener, so it
            // closes at once.
            if (savedInstanceState != null) {
                dismiss()
            }
        }

        fun setListener(quitPaymentDialogFragmentListener: QuitPaymentDialogFragmentListener) {
            this.quitPaymentDialogFragmentListener = quitPaymentDialogFragmentListener
        }
    }
}
