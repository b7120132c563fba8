/*
 * Drives a card payment form shown in a PaymentDialogFragment from a DNA description: when the
 * dialog shows it builds the PAN renderer, then builds the list of field renderers for the card
 * that matches the detected brand, each binding its input into the shared Payment object `data`. A
 * pay action posts a START event on EventBus, sends the filtered data through VADClient and routes
 * the callback to a 3DS, redirect or receipt web view, to a final success or error on lyraHandler,
 * or to an in-form error that clears fields and keeps the form open. NFC is followed through a
 * broadcast receiver registered on resume and unregistered on pause. saveState and restoreState
 * carry UI flags across recreation, and restoreStateRunning stops data clearing and PAN focus in
 * between. dialogFragment must be set before onDialogShowed, which is what creates
 * panLayoutRenderer.
 */
package com.ixleria.sdk.engine.paymentForm.generator

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import com.ixleria.sdk.R
import com.ixleria.sdk.callback.LyraHandler
import com.ixleria.sdk.callback.LyraResponse
import com.ixleria.sdk.client.VADClient
import com.ixleria.sdk.client.core.ClientCallback
import com.ixleria.sdk.client.core.VADConfig
import com.ixleria.sdk.engine.EngineHandler
import com.ixleria.sdk.engine.EngineHandlerListener
import com.ixleria.sdk.engine.paymentForm.Binder
import com.ixleria.sdk.engine.paymentForm.BinderMethod
import com.ixleria.sdk.engine.paymentForm.EventReceiver
import com.ixleria.sdk.engine.paymentForm.event.ProcessPaymentEvent
import com.ixleria.sdk.engine.paymentForm.renderer.BooleanRenderer
import com.ixleria.sdk.engine.paymentForm.renderer.CVVLayoutRenderer
import com.ixleria.sdk.engine.paymentForm.renderer.ExpirationDateRenderer
import com.ixleria.sdk.engine.paymentForm.renderer.FirstInstallmentDelayRenderer
import com.ixleria.sdk.engine.paymentForm.renderer.InstallmentsRenderer
import com.ixleria.sdk.engine.paymentForm.renderer.ListRenderer
import com.ixleria.sdk.engine.paymentForm.renderer.PanLayoutRenderer
import com.ixleria.sdk.engine.paymentForm.renderer.PanRenderer
import com.ixleria.sdk.engine.paymentForm.renderer.TextRenderer
import com.ixleria.sdk.engine.paymentForm.renderer.core.AbstractRenderer
import com.ixleria.sdk.exception.LyraException
import com.ixleria.sdk.exception.LyraMobException
import com.ixleria.sdk.manager.dna.DNAParserConstant
import com.ixleria.sdk.manager.nfc.LyraNfcManager
import com.ixleria.sdk.model.Brand
import com.ixleria.sdk.model.Payment
import com.ixleria.sdk.model.dna.Card
import com.ixleria.sdk.model.dna.DNA
import com.ixleria.sdk.model.dna.Field
import com.ixleria.sdk.model.enums.ProcessPaymentStatus
import com.ixleria.sdk.util.DNAUtil
import com.ixleria.sdk.util.GraphicUtil
import com.ixleria.sdk.util.SdkLogger
import com.ixleria.sdk.view.PaymentDialogFragment
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * The init block registers an EventReceiver on the default EventBus at construction. It is
 * unregistered only through stopEventBus, which the success, terminal error, cancel, receipt close
 * and non-test web view error paths call. Subclasses supply the PAN field and may override card
 * lookup, renderer building and the data sent.
 */
internal abstract class PaymentFormGenerator(
    internal val dna: DNA,
    var lyraHandler: LyraHandler,
    val vadConfig: VADConfig,
    val engineHandlerListener: EngineHandlerListener
) : PaymentFormGeneratorListener, WebViewCallback {

    /**
     * Assigned from outside before any dialog callback. Every method that touches the dialog
     * throws UninitializedPropertyAccessException until it is set.
     */
    lateinit var dialogFragment: PaymentDialogFragment
    /**
     * Renderers in form order, with the PAN renderer first once updateRenderers has run.
     * focusNextView, isValid, clearData and state saving all walk this list in this order.
     */
    internal val fieldRendererList: MutableList<AbstractRenderer> = mutableListOf()
    /**
     * Each Binder writes into this object under its field's name, so the keys are field names plus
     * "pan" and "brand". This object is what callProcessPayment sends.
     */
    internal var data: Payment = Payment()
    /**
     * Set by clearFields after a recoverable payment error and passed to handlePayButton.
     * saveState keeps it only while the error status message is still visible.
     */
    private var atLeastOneProcessPaymentErrorReached = false
    private var isBrandSelected = false
    private var isHighlighted = false

    private var eventReceiver: EventReceiver? = null
    private var nfcManager: LyraNfcManager? = null
    private var cvvLayoutRenderer: CVVLayoutRenderer? = null
    private var firstInstallmentDelayRenderer: FirstInstallmentDelayRenderer? = null
    /**
     * True from saveState until the end of restoreState. While true, clearData leaves data
     * untouched and onDialogShowed does not focus the PAN.
     */
    private var restoreStateRunning = false

    internal fun forceBrandToSend(brandToSend: String) {
        panLayoutRenderer.forceBrandToSend(brandToSend)
    }

    /**
     * Matches the card whose brand name equals the PAN renderer's current brand, for example no
     * "VISA" card gives the "DEFAULT" card. If neither exists, first() throws
     * NoSuchElementException.
     */
    internal open fun getCurrentCard(): Card {
        return dna.cardList.firstOrNull { card ->
            card.brand.brandName == panRenderer.currentBrand.brandName
        } ?: dna.cardList.first { card -> card.brand.brandName == "DEFAULT" }
    }

    /**
     * Only usable after displayPanOnStart has assigned panLayoutRenderer. The cast relies on the
     * layout's field renderer being a PanRenderer.
     */
    internal val panRenderer: PanRenderer
        get() = panLayoutRenderer.fieldRenderer as PanRenderer

    abstract fun getPanField(): Field

    internal lateinit var panLayoutRenderer: PanLayoutRenderer
    val vadClient: VADClient = VADClient()

    init {
        startEventBus()
    }

    /* Receives NFC adapter state changes */
    private val broadCastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // When the extra is missing, the state is read as STATE_OFF. OFF pauses the manager and ON
        // creates or resumes it. Transitional states only refresh the NFC layout below.
        override fun onReceive(contxt: Context?, intent: Intent?) {
            if (intent!!.action == NfcAdapter.ACTION_ADAPTER_STATE_CHANGED) {
                when (intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF)) {
                    NfcAdapter.STATE_OFF -> {
                        nfcManager?.onPause()
                    }
                    NfcAdapter.STATE_ON -> {
                        activateNfcManager()
                    }
                }
                updateNfcLayoutContent()
            }
        }
    }

    /* ACTIVATE NFC WHEN IT IS ALLOWED BY INTEGRATOR */
    private fun activateNfcManager() {
        // The manager is created once, bound to dialogFragment, and then reused. onResume runs on
        // every call while NFC is enabled in the config.
        if (vadConfig.getNfcEnabled()) {
            if (nfcManager == null) {
                nfcManager = LyraNfcManager(dialogFragment)
            }
            nfcManager?.onResume()
        } else {
            SdkLogger.info("NFC not activated on SDK options")
        }
    }

    /* CLEANING FIELDS ON ERROR */
    private fun clearFields() {
        // Set before the fields are cleaned, so the pay button logic and saveState see that a
        // payment error has occurred.
        atLeastOneProcessPaymentErrorReached = true
        for (fieldRenderer in fieldRendererList) {
            fieldRenderer.cleanOnError()
        }
    }

    /**
     * Looks up the renderer by field name and does nothing when none matches. The message is null
     * if the fragment has no context.
     */
    private fun displayErrorOnField(fieldInError: String) {
        val fieldRenderer = fieldRendererList.firstOrNull { it.field.name == fieldInError }
        fieldRenderer?.setError(
            dialogFragment.context?.resources?.getString(R.string.payment_sdk_invalid_field_error)
        )
    }

    /* DISPLAY PAN ON START */
    private fun displayPanOnStart(focusOnPan: Boolean) {

        // Whitespaces are removed from the pan before it is bound
        val binderPAN = Binder(data, "pan", object : BinderMethod {
            // Strips every whitespace character, for example "1234 5678" becomes "12345678" in
            // data.
            override fun transform(value: String): String {
                return value.replace("\\s".toRegex(), "")
            }
        })

        // Gets the brand names, test cards, active-category brands and test flag from the DNA so
        // the PAN layout can show logos and brand choices.
        panLayoutRenderer = PanLayoutRenderer(
            dialogFragment.fragmentContext,
            getPanField(),
            binderPAN,
            Binder(data, "brand"),
            DNAUtil.getBrandNameList(dna),
            dna.testCards,
            dna.brandsForActiveCategory.toList(),
            isTestMode,
        )
        // Added now so the PAN is present before updateRenderers runs; updateRenderers then clears
        // the list and adds the same renderer again as panRenderer.
        fieldRendererList.add(panLayoutRenderer.fieldRenderer)
        panLayoutRenderer.nfcEnabledByIntegrator = vadConfig.getNfcEnabled()
        dialogFragment.displayPanRenderer(panLayoutRenderer)
        if (focusOnPan) {
            panLayoutRenderer.requestFocusOnPanRenderer()
        }
    }

    internal fun handleFullForm(isFull: Boolean, requestFocus: Boolean = true) {
        // cvvLayoutRenderer may be null when the current card has no visible CVV field.
        dialogFragment.handleFullForm(isFull, requestFocus, fieldRendererList, cvvLayoutRenderer)
    }

    internal fun handleOnError(exception: LyraException, content: String? = null) {
        // Config state is cleaned on every error before deciding whether the error ends the
        // payment or only the attempt.
        vadConfig.clean()

        dialogFragment.displayErrorStatusLayout()
        // These codes end the payment: the listed error types, the two domain-host detail codes,
        // "PSP_108" and any code starting with "INT_". All other codes keep the form open for a
        // retry.
        if (exception.errorCode == LyraMobException.ErrorType.PAYMENT_REFUSED.errorCode ||
            exception.errorCode == LyraMobException.ErrorType.PAYMENT_CANCELLED.errorCode ||
            exception.errorCode == LyraMobException.ErrorType.SERVER_TIMEOUT_ERROR.errorCode ||
            exception.errorCode == LyraMobException.ErrorType.INVALID_SERVER_RESPONSE.errorCode ||
            exception.errorCode == LyraMobException.ErrorType.UNKNOWN_ORDER_STATUS.errorCode ||
            exception.detailErrorCode == LyraMobException.DetailErrorType.DOMAIN_HOST_NOT_EXIST.detailErrorCode ||
            exception.detailErrorCode == LyraMobException.DetailErrorType.DOMAIN_HOST_NOT_SECURE.detailErrorCode ||
            exception.errorCode == "PSP_108" ||
            exception.errorCode == LyraMobException.ErrorType.GOOGLE_PAY_DNA_METADATA_MALFORMED.errorCode ||
            exception.errorCode == LyraMobException.ErrorType.CARD_PAYLOAD_INFO_ERROR.errorCode ||
            exception.errorCode == LyraMobException.ErrorType.NO_SERVER_COMMUNICATION.errorCode ||
            exception.errorCode.startsWith("INT_")
        ) {
            // Finish, dismiss and EventBus unregistration happen before lyraHandler hears of the
            // error.
            engineHandlerListener.onPaymentFinish()
            dialogFragment.dismissDialog()
            stopEventBus()
            // A blank or null body gives a null LyraResponse rather than an empty one.
            val lyraResponse = if (!content.isNullOrBlank()) LyraResponse(content) else null
            lyraHandler.onError(exception, lyraResponse)
            if (exception.errorCode.startsWith("INT_")) {
                SdkLogger.error(
                    PaymentFormGenerator::class.java.toString(),
                    "An internal error has occurred when calling processPayment: ",
                    exception
                )
            }
        } else {
            // Marks the engine idle so another pay action can start.
            engineHandlerListener.setCurrentState(EngineHandler.CurrentState.PAYMENT_NOT_RUNNING)

            var errorFieldMessage: String? = null
            // For "PSP_002" the detail message is searched for ": <field>" for each name in
            // SUPPORTED_FIELD_LIST, in list order. The first name found is the field flagged.
            if (exception.errorCode == "PSP_002") {
                for (field in DNAParserConstant.SUPPORTED_FIELD_LIST) {
                    if (exception.detailErrorMessage.contains(": $field")) {
                        errorFieldMessage = field
                        break
                    }
                }
            }
            // Every renderer is cleaned first, and only then does the matched field get its
            // invalid-field error.
            clearFields()

            if (errorFieldMessage != null) {
                displayErrorOnField(errorFieldMessage)
            }

            // The message shown depends on the config mode as well as the exception's message and
            // code.
            dialogFragment.displayErrorStatusMessage(
                exception.errorMessage,
                exception.errorCode,
                vadConfig.mode
            )
        }
    }

    /* Select or unselect the brand recognized from the pan */
    fun handleBrand(
        selectBrand: Boolean,
        forceBrand: List<Brand>? = null
    ) {
        // Selecting hides the logos and picks a brand from the forced list or from the PAN's
        // detected brands. Unselecting reverses this and clears isBrandSelected.
        if (selectBrand) {
            panLayoutRenderer.hideLogos()
            val detectedBrandList =
                forceBrand ?: panRenderer.detectedBrands

            with(detectedBrandList) {
                // brandPriority!! is non-null here because isBrandChoicePossible only returns true
                // when brandPriority is non-empty.
                if (isBrandChoicePossible(this)) {
                    panLayoutRenderer.showBrandChoice(dna.brandPriority!!, forceBrand)
                } else {
                    panLayoutRenderer.hideBrandChoice()

                    // Choose brand of the brand's list
                    panLayoutRenderer.setBrandOnBinder(first())

                    // The first forced brand that has a card in the DNA, or null when no brand was
                    // forced. chooseBrand then receives null.
                    val forceBrandInfo =
                        forceBrand?.firstOrNull { brand ->
                            dna.cardList.any { card -> card.brand.brandName == brand.brandName }
                        }

                    panRenderer.chooseBrand(forceBrandInfo)
                }
            }
            isBrandSelected = true
        } else {
            panRenderer.unChooseBrand()
            panLayoutRenderer.showLogos()
            panLayoutRenderer.hideBrandChoice()
            isBrandSelected = false
        }
    }

    /**
     * Example: detected [A, B] with priority [B, C] matches only B, which gives false. Priority
     * [A, B] matches two brands, which gives true. A null or empty priority always gives false.
     */
    private fun isBrandChoicePossible(detectedBrands: List<Brand>): Boolean {
        // A choice is possible when more than one detected brand is in the priority list
        if (dna.brandPriority?.isNotEmpty() == true) {
            val matchingBrands =
                detectedBrands.filter { dna.brandPriority?.contains(it) == true }

            if (matchingBrands.size > 1) {
                return true
            }
        }
        return false
    }

    /**
     * Reads "isTesting" from the instruction JSON. A null instruction, a missing key or malformed
     * JSON all give false.
     */
    private fun isTestInstruction(instruction: String?): Boolean {
        return try {
            val jsonObject = instruction?.let { JSONObject(it) }
            jsonObject?.optBoolean("isTesting") ?: false
        } catch (e: JSONException) {
            false
        }
    }

    private val isTestMode: Boolean
        get() = (dna.mode == "TEST")

    private fun startEventBus() {
        // Called only from init. The receiver is created once and holds this generator so it can
        // forward events back to it.
        if (eventReceiver == null) {
            eventReceiver = EventReceiver(this)
        }
        EventBus.getDefault().register(eventReceiver)
    }

    internal fun stopEventBus() {
        // Does nothing when no receiver was created.
        eventReceiver?.let { EventBus.getDefault().unregister(it) }
    }

    private fun updateNfcLayoutContent() {
        // Refreshes only when the NFC layout is already shown. The refresh switches between the
        // tap-your-card and please-activate messages.
        if (dialogFragment.isNfcLayoutDisplayed()) {
            onNfcLayoutClicked()
        }
    }

    /* SHOW STANDARD OR AMBIGUOUS FIELDS FROM DNA */
    internal open fun updateRenderers(forceBrand: Brand? = null) {
        // Starts from the brand-matched card, or from the card of forceBrand when given. If no
        // card matches forceBrand, first() throws NoSuchElementException.
        var currentSavedCard: Card = getCurrentCard()
        if (forceBrand != null) {
            currentSavedCard =
                dna.cardList.first { card -> card.brand.brandName == forceBrand.brandName }
        }

        // Old CVV and installment-delay references are dropped with the list, so
        // afterCardDataFilled, handleFullForm and the installment events cannot reach renderers
        // from the previous card.
        fieldRendererList.clear()
        cvvLayoutRenderer = null
        firstInstallmentDelayRenderer = null

        /* ADD PAN RENDERER */
        fieldRendererList.add(panRenderer)

        // The PAN is skipped because its renderer is already first in the list.
        for (field in currentSavedCard.fieldList) {
            if (field.getType() == Field.Type.PAN) {
                continue
            }

            // The list was cleared above, so a same-name match can only be the PAN renderer or an
            // entry added earlier in this loop.
            if (field.isHidden()) {
                // if the field was added before, we remove it
                fieldRendererList.firstOrNull { it.field.name == field.name }?.run {
                    fieldRendererList.remove(this)
                }
                continue
            }

            // Each renderer writes into data under its own field name.
            val fieldBinder = Binder(data, field.getName())
            if (field.getType() == Field.Type.EXPIRY_DATE) {
                /* ADD EXPIRATION DATE RENDERER */
                fieldRendererList.add(
                    ExpirationDateRenderer(
                        dialogFragment.fragmentContext,
                        fieldBinder,
                        field,
                        dialogFragment.requireActivity().supportFragmentManager
                    )
                )
            } else if (field.getType() == Field.Type.CVV) {
                /* ADD CVV RENDERER */
                cvvLayoutRenderer = CVVLayoutRenderer(
                    dialogFragment.fragmentContext,
                    fieldBinder,
                    field
                )
                // Gives the CVV renderer the current brand, and its field renderer joins the list
                // while the layout is kept for handleFullForm.
                cvvLayoutRenderer!!.cvvRenderer.cardName = panRenderer.currentBrand
                fieldRendererList.add(cvvLayoutRenderer!!.fieldRenderer)

            } else if (field.getType() == Field.Type.INSTALLMENTS) {
                /* ADD INSTALLMENT RENDERER */
                fieldRendererList.add(
                    InstallmentsRenderer(
                        dialogFragment.fragmentContext,
                        fieldBinder,
                        field,
                        dna.currency,
                        data.optString("pan")
                    )
                )
            } else if (field.getType() == Field.Type.FIRST_INSTALLMENTS_DELAY) {
                /* ADD FIRST INSTALLMENT RENDERER */
                firstInstallmentDelayRenderer = FirstInstallmentDelayRenderer(
                    dialogFragment.fragmentContext,
                    fieldBinder,
                    field,
                    data.optString("pan")
                )
                // Kept in a field so the installment selection events can enable or disable the
                // delay.
                fieldRendererList.add(firstInstallmentDelayRenderer!!)
            } else if (field.getType() == Field.Type.BOOLEAN) {
                fieldRendererList.add(
                    BooleanRenderer(
                        dialogFragment.fragmentContext,
                        fieldBinder,
                        field
                    )
                )
            } else if (field.getType() == Field.Type.LIST) {
                fieldRendererList.add(
                    ListRenderer(
                        dialogFragment.fragmentContext,
                        fieldBinder,
                        field
                    )
                )
            } else if (field.getType() == Field.Type.TEXT) {
                fieldRendererList.add(
                    TextRenderer(
                        dialogFragment.fragmentContext,
                        fieldBinder,
                        field
                    )
                )
            } else SdkLogger.warning("A field of type ${field.getType()} is ignored by updateRenderListForCard")
        }

        // Update rules for all renderers
        for (fieldRenderer in fieldRendererList) {
            // Rules are looked up by each renderer's field name and panRenderer.currentBrand, not
            // by forceBrand.
            fieldRenderer.updateRules(
                DNAUtil.getRules(
                    dna,
                    panRenderer.currentBrand,
                    fieldRenderer.field.getName()
                )
            )
        }
    }

    /**
     * Moves focus to an invalid expiry date first, and otherwise to an invalid CVV. Focus stays
     * where it is when both are valid or absent.
     */
    override fun afterCardDataFilled() {
        val expirationDateRenderer =
            fieldRendererList.firstOrNull { it is ExpirationDateRenderer }
        if (expirationDateRenderer != null && !expirationDateRenderer.isValid()) {
            dialogFragment.setFocusOnView(expirationDateRenderer.view.id)
            return
        }

        if (cvvLayoutRenderer != null && !cvvLayoutRenderer!!.cvvRenderer.isValid()) {
            dialogFragment.setFocusOnView(cvvLayoutRenderer!!.cvvRenderer.view.id)
        }
    }

    internal fun callProcessPayment(context: Context) {
        // Without connectivity, NO_NETWORK goes through handleOnError as a recoverable error,
        // since it is not in the terminal list there.
        if (!GraphicUtil.hasConnectivity(context)) {
            handleOnError(LyraMobException(LyraMobException.ErrorType.NO_NETWORK))
            return
        }
        engineHandlerListener.setCurrentState(EngineHandler.CurrentState.PAYMENT_RUNNING)
        GraphicUtil.closeSoftKeyboard(dialogFragment.paymentFormLayout)
        // Orientation stays locked until onError, onSuccess or a web view or receipt handler
        // restores it.
        GraphicUtil.lockScreenOrientation(context)
        // These locals are captured by the callback. They tell onFinally whether a web view step
        // took over this call.
        var authenticationRequired = false
        var redirectRequired = false
        var receiptRequired = false

        // Use EventBus to notify that the payment process starts
        EventBus.getDefault()
            .post(ProcessPaymentEvent(ProcessPaymentStatus.START))

        // Subclasses can filter what is sent through filterPaymentData. The default sends data
        // unchanged.
        vadClient.processPayment(
            filterPaymentData(data),
            vadConfig,
            object : ClientCallback {
                // The 3DS web view takes over, and its result comes back through onWebViewSuccess,
                // which runs callProcessPayment again.
                override fun onAuthenticationRequired(instruction: String) {
                    engineHandlerListener.setCurrentState(EngineHandler.CurrentState.PAYMENT_NOT_RUNNING)
                    authenticationRequired = true
                    dialogFragment.load3DS(instruction)
                }

                override fun onError(
                    exception: LyraException,
                    content: String?,
                    httpStatus: Int?,
                ) {
                    // The orientation is restored before error handling, which may dismiss the
                    // dialog.
                    GraphicUtil.restoreScreenOrientation(context)
                    handleOnError(exception, content)
                }

                override fun onFinally() {
                    // Shows the error status layout unless an authentication, redirect or receipt
                    // step started in this call, then resets the three flags.
                    if (!(authenticationRequired || redirectRequired || receiptRequired)) {
                        dialogFragment.displayErrorStatusLayout()
                    }
                    authenticationRequired = false
                    redirectRequired = false
                    receiptRequired = false
                }

                override fun onReceiptRequired(response: String) {
                    engineHandlerListener.setCurrentState(EngineHandler.CurrentState.PAYMENT_NOT_RUNNING)
                    receiptRequired = true
                    dialogFragment.loadReceipt(response)

                }

                override fun onRedirectRequired(answer: String) {
                    engineHandlerListener.setCurrentState(EngineHandler.CurrentState.PAYMENT_NOT_RUNNING)
                    redirectRequired = true
                    dialogFragment.loadRedirect(answer)
                }

                override fun onSuccess(
                    content: String,
                    httpStatus: Int,
                    ecsPaymentId: String
                ) {
                    // Finishes the engine, dismisses the dialog and unregisters from EventBus, and
                    // only then reports success.
                    engineHandlerListener.onPaymentFinish()
                    dialogFragment.dismissDialog()
                    stopEventBus()
                    GraphicUtil.restoreScreenOrientation(context)
                    lyraHandler.onSuccess(LyraResponse(content))
                }
            }
        )
    }

    fun clearData() {
        // Removes every non-PAN renderer's key from data, so the PAN survives a card change.
        // Nothing is removed while a restore is running, so saved values come back.
        if (!restoreStateRunning) {
            // Clear data from payment, except the pan
            for (fieldRenderer: AbstractRenderer in fieldRendererList.filterNot { it is PanRenderer }) {
                data.remove(fieldRenderer.field.name)
            }
        }
    }

    /**
     * Hook for subclasses. The default returns the same object that it was given.
     */
    internal open fun filterPaymentData(paymentData: Payment): Payment {
        return paymentData
    }

    /**
     * Example: with [pan, expiry (disabled), cvv] and focus on pan, cvv gets the focus. Disabled
     * renderers neither receive focus nor count as focused. Nothing happens when the focused field
     * is last.
     */
    internal fun focusNextView() {
        // Focus the first enabled field after the focused one
        var focusedViewFound = false
        for (fieldRenderer in fieldRendererList) {
            if (fieldRenderer.view.isEnabled) {
                if (focusedViewFound) {
                    fieldRenderer.setFocus()
                    return
                }
                if (fieldRenderer.view.hasFocus()) {
                    focusedViewFound = true
                }
            }
        }
    }

    internal fun isValid(): Boolean {
        // True only when no renderer is invalid, so an empty list counts as valid.
        return fieldRendererList.firstOrNull { !it.isValid() } == null
    }

    override fun onDccChoiceCancel() {
        onWebviewVisible(false)
        dialogFragment.context?.let { GraphicUtil.restoreScreenOrientation(it) }
        // Cancelling the currency choice leaves the form usable and hides the error status
        // message.
        dialogFragment.setErrorStatusMessageVisible(false)
    }

    override fun onDccChoiceSuccess(dccChoice: String) {
        onWebviewVisible(false)
        // The choice is stored as the redirect result, and the payment is run again with it.
        vadConfig.redirectResult = JSONObject(dccChoice)
        onExecutePayment()
    }

    override fun onDeviceInformation(deviceInformation: JSONObject) {
        // Stored on the config so that later calls can send it.
        vadConfig.deviceInfo = deviceInformation
    }

    override fun onDialogDismissed() {
        engineHandlerListener.onDismissFragment()
    }

    override fun onDialogShowed() {
        // display pan at start
        displayPanOnStart(!restoreStateRunning)
        updateRenderers()

        try {
            // The scan button is shown only when the scan library class loads and scanning is
            // enabled in the config.
            Class.forName("cards.pay.paycardsrecognizer.sdk.ScanCardIntent")
            if (vadConfig.getScanEnabled()) {
                dialogFragment.setScanButtonVisibility(true)
            } else {
                dialogFragment.setScanButtonVisibility(false)
            }
        } catch (e: ClassNotFoundException) {
            SdkLogger.warning("Add paycardsrecognizer library on your gradle file to activate this feature")
            dialogFragment.setScanButtonVisibility(false)
        }

        // Blank pay and popup labels are ignored. A header label is applied whenever it is
        // non-null.
        val customPayButtonLabel = vadConfig.getCustomPayButtonLabel()
        if (!customPayButtonLabel.isNullOrBlank())
            dialogFragment.changePayButtonLabel(customPayButtonLabel)
        vadConfig.getCustomHeaderLabel()?.let { dialogFragment.changeHeaderLabel(it) }
        val customPopupLabel = vadConfig.getCustomPopupLabel()
        if (!customPopupLabel.isNullOrBlank())
            dialogFragment.changePopupLabel(customPopupLabel)
    }

    override fun onExecutePayment() {
        // The payment starts only after the error layout's hide animation completes, and it is
        // skipped if the fragment has lost its context.
        dialogFragment.hideErrorStatusLayoutWithAnimation {
            dialogFragment.context?.let {
                callProcessPayment(it)
            }
        }
    }

    override fun onFragmentPaused() {
        // Paired with onFragmentResumed, which registers the same receiver again.
        nfcManager?.onPause()
        dialogFragment.activity?.unregisterReceiver(broadCastReceiver)
    }

    override fun onFragmentResumed() {
        // The NFC button needs both the config flag and a device NFC adapter.
        val isNfcEnable =
            vadConfig.getNfcEnabled() && NfcAdapter.getDefaultAdapter(dialogFragment.context) != null
        dialogFragment.setNfcButtonVisibility(isNfcEnable)

        activateNfcManager()
        updateNfcLayoutContent()

        dialogFragment.activity?.registerReceiver(
            broadCastReceiver,
            IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)
        )
    }

    internal fun onNfcLayoutClicked() {
        // Does nothing until activateNfcManager has created a manager.
        nfcManager?.let {
            if (it.isNfcEnabled) {
                dialogFragment.displayTapYourCardNfcLayout()
            } else {
                dialogFragment.displayPleaseActivateNfcLayout()
            }
        }
    }

    internal fun onOpenScanCard() {
        dialogFragment.openScanActivity()
    }

    /**
     * The engine is told first, then this generator stops listening on EventBus.
     */
    override fun onPaymentCancelSelected() {
        engineHandlerListener.onPaymentCanceled()
        stopEventBus()
    }

    internal fun onProcessPaymentStatusChanged(processPaymentStatus: ProcessPaymentStatus) {
        dialogFragment.onProcessPaymentStatusChanged(processPaymentStatus)
    }

    /**
     * Closes the receipt view, ends the payment and unregisters from EventBus before reporting.
     * The "answer" object goes through VADClient.modifyAnswer, and any failure is reported as
     * UNEXPECTED_ERROR with the cause.
     */
    override fun onReceiptClosed(response: String) {
        onWebviewVisible(false)
        dialogFragment.context?.let { GraphicUtil.restoreScreenOrientation(it) }
        engineHandlerListener.onPaymentFinish()
        dialogFragment.dismissDialog()
        stopEventBus()
        try {
            val answer = JSONObject(response).getJSONObject("answer")
            val modifiedAnswer = VADClient.modifyAnswer(answer).toString()
            lyraHandler.onSuccess(LyraResponse(modifiedAnswer))
        } catch (e: Exception) {
            lyraHandler.onError(LyraException(LyraMobException.ErrorType.UNEXPECTED_ERROR.errorCode, LyraMobException.ErrorType.UNEXPECTED_ERROR.errorMessage, cause = e))
        }
    }

    override fun onRedirectError(answer: String) {
        onWebviewVisible(false)
        dialogFragment.context?.let { GraphicUtil.restoreScreenOrientation(it) }
        // Goes through handleOnError's code checks like any other payment error.
        handleOnError(
            LyraException(
                LyraMobException.ErrorType.UNEXPECTED_ERROR.errorCode,
                LyraMobException.ErrorType.UNEXPECTED_ERROR.errorMessage,
            )
        )
    }

    override fun onWebViewError(webViewErrorResult: String, instruction: String?) {
        onWebviewVisible(false)
        // A null or test instruction only hides the web view. Otherwise the payment ends with
        // UNEXPECTED_ERROR, which is reported before the dialog is dismissed.
        if (instruction != null && !isTestInstruction(instruction)) {
            onProcessPaymentStatusChanged(ProcessPaymentStatus.STOP)
            dialogFragment.context?.let { GraphicUtil.restoreScreenOrientation(it) }
            SdkLogger.error(
                javaClass.toString(),
                "3DS2 authentication JS library failed unexpectedly: $webViewErrorResult"
            )
            lyraHandler.onError(
                LyraException(
                    LyraMobException.ErrorType.UNEXPECTED_ERROR.errorCode,
                    LyraMobException.ErrorType.UNEXPECTED_ERROR.errorMessage
                )
            )
            engineHandlerListener.onPaymentFinish()
            dialogFragment.dismissDialog()
            stopEventBus()
        }
    }

    override fun onWebViewSuccess(instruction: String) {
        onWebviewVisible(false)
        // The 3DS result is stored on the config, and the payment is run again so the server
        // receives it.
        vadConfig.instructionResult = JSONObject(instruction)
        onExecutePayment()
    }

    override fun onWebviewVisible(visible: Boolean) {
        // Visibility is changed on the main thread, but the STOP status is applied right away on
        // the calling thread.
        Handler(Looper.getMainLooper()).post {
            dialogFragment.setWebViewVisibility(visible)
        }
        onProcessPaymentStatusChanged(ProcessPaymentStatus.STOP)
    }

    fun handleLogos(isHighlight: Boolean) {
        // Highlighting or clearing logos also records the state so saveState can keep it.
        if (isHighlight) {
            panLayoutRenderer.highlightLogos()
            isHighlighted = true
        } else {
            panLayoutRenderer.clearAllLogos()
            isHighlighted = false
        }
    }

    fun handlePayButton() {
        // The button state depends on whether the full form is shown, on field validity and on
        // whether a payment error has occurred.
        dialogFragment.handlePayButton(
            dialogFragment.isFullFormDisplayed,
            isValid(),
            atLeastOneProcessPaymentErrorReached
        )
    }

    fun hideFormLayoutScrollView() {
        dialogFragment.binding.formLayoutScrollView.visibility = View.GONE
    }

    internal val isPayButtonVisible: Boolean
        get() = dialogFragment.payBtn.visibility == View.VISIBLE

    fun onWithInstallmentSelectedEvent() {
        // Does nothing when the current card has no first-installment-delay field.
        firstInstallmentDelayRenderer?.anInstallmentIsSelected()
    }

    fun onWithoutInstallmentSelectedEvent() {
        firstInstallmentDelayRenderer?.noInstallmentSelected()
    }

    override fun saveState(outState: Bundle) {
        // From here until restoreState finishes, clearData leaves data untouched.
        restoreStateRunning = true

        outState.putSerializable("isFullFormDisplayed", dialogFragment.isFullFormDisplayed)
        outState.putSerializable("isBrandSelected", isBrandSelected)
        outState.putSerializable("isHighlighted", isHighlighted)
        // The error flag is saved only while its message is still visible. A dismissed message is
        // therefore not shown again after recreation.
        outState.putSerializable("atLeastOneProcessPaymentErrorReached", atLeastOneProcessPaymentErrorReached && dialogFragment.isErrorStatusMessageVisible())
        outState.putSerializable("brandSpinnerSelection", panLayoutRenderer.getBrandSpinnerSelection())
        outState.putSerializable("setStatusMessage", dialogFragment.getErrorStatusMessage())

        val viewWithFocus: View? = fieldRendererList.firstOrNull { it.view.hasFocus() }?.view

        // -1 marks no focused field, and restoreState skips ids that are not positive.
        outState.putInt(
            "viewWithFocus",
            viewWithFocus?.id ?: -1
        )

        // Save error for field
        val jsonErrors = JSONObject()
        // Saves each renderer's error text under its field name, for example {"cvv": "..."}.
        // Renderers with no error are left out.
        for (fieldRenderer: AbstractRenderer in fieldRendererList) {
            if (fieldRenderer.error != null) {
                jsonErrors.put(fieldRenderer.field.name, fieldRenderer.error.toString())
            }
        }
        outState.putString("validationErrors", jsonErrors.toString())
    }

    override fun restoreState(outState: Bundle) {
        // Auto-validation is off while saved values are written back and is switched on again at
        // the end.
        panRenderer.autoValidationActivated = false
        /*  RESTORE DATA TO FIELDS RENDERER */
        val pan = data.optString("pan")
        // optString gives "" when there is no "pan" key, so the PAN text is set only when one was
        // bound.
        if (pan != "") {
            val panWithoutWhiteSpaceAtStartAndEnd = data.getString("pan")
            setTextOnPanRenderer(panWithoutWhiteSpaceAtStartAndEnd)
        }

        /*  RESTORE PAY BUTTON AND FORM DISPLAY */
        handleFullForm(outState.getBoolean("isFullFormDisplayed"), false)
        handleLogos(outState.getBoolean("isHighlighted"))
        // handleBrand is called without forced brands, so it uses the brands detected from the
        // restored PAN.
        handleBrand(outState.getBoolean("isBrandSelected"))

        // -1 is the value passed when no spinner selection was saved.
        panLayoutRenderer.setBrandSpinnerSelection(outState.getInt("brandSpinnerSelection", -1))

        atLeastOneProcessPaymentErrorReached =
            outState.getBoolean("atLeastOneProcessPaymentErrorReached")
        // Restores the pay button, the visible status message and its saved text in the error text
        // color.
        if (atLeastOneProcessPaymentErrorReached) {
            dialogFragment.showPayButton()
            dialogFragment.setErrorStatusMessageVisible(true)
            dialogFragment.setErrorStatusMessage(
                outState.getSerializable(
                    "setStatusMessage"
                ) as String,
                ContextCompat.getColor(
                    dialogFragment.fragmentContext,
                    R.color.payment_sdk_statusMessage_error_text_color
                )
            )
        }
        handlePayButton()
        val jsonErrors =
            JSONObject(outState.getString("validationErrors"))
        for (fieldRenderer in fieldRendererList) {
            // optString returns "" for fields with no saved error, so those renderers are left as
            // they are.
            if (jsonErrors.optString(fieldRenderer.field.name) != "") {
                fieldRenderer.setError(jsonErrors.optString(fieldRenderer.field.name))
            }
        }
        val viewWithFocusId = outState.getInt("viewWithFocus")
        if (viewWithFocusId > 0) {
            dialogFragment.setFocusOnView(viewWithFocusId)
        }
        panRenderer.autoValidationActivated = true
        // Clearing the flag last lets clearData remove values again after the restore.
        restoreStateRunning = false
    }

    internal fun setTextOnPanRenderer(text: String) {
        // Setting the text feeds the PAN binder and brand detection. The error status is then
        // refreshed for the new text.
        panRenderer.view.editText!!.setText(text)
        panRenderer.updateErrorStatus()
    }
}
