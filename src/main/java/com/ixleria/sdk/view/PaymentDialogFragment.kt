/*
 * Builds and runs the payment dialog. It inflates a themed view binding, then assembles a
 * scrollable form: payment fields, a registration box, the pay button, an error status view and,
 * in TEST mode, a test-card button. User actions go to a PaymentFormGeneratorListener, which
 * drives the payment and pushes form state back through handlePayButton, handleFullForm, the
 * error-status methods and the web renderer loaders for 3DS, redirects and receipts. Progress
 * shows in a loading panel that START and STOP ProcessPaymentEvents on the EventBus toggle. The
 * fragment is retained across configuration changes, so its fields survive a rebuilt view, and dna
 * must be assigned before the view is created.
 */
package com.ixleria.sdk.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import cards.pay.paycardsrecognizer.sdk.Card
import cards.pay.paycardsrecognizer.sdk.ScanCardIntent
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputLayout
import com.ixleria.sdk.Lyra
import com.ixleria.sdk.R
import com.ixleria.sdk.databinding.PaymentSdkPaymentDialogBinding
import com.ixleria.sdk.engine.EngineHandler
import com.ixleria.sdk.engine.paymentForm.event.ProcessPaymentEvent
import com.ixleria.sdk.engine.paymentForm.generator.PaymentFormCardGeneratorListener
import com.ixleria.sdk.engine.paymentForm.generator.PaymentFormGeneratorListener
import com.ixleria.sdk.engine.paymentForm.renderer.BooleanRenderer
import com.ixleria.sdk.engine.paymentForm.renderer.CVVLayoutRenderer
import com.ixleria.sdk.engine.paymentForm.renderer.CVVRenderer
import com.ixleria.sdk.engine.paymentForm.renderer.ExpirationDateRenderer
import com.ixleria.sdk.engine.paymentForm.renderer.PanLayoutRenderer
import com.ixleria.sdk.engine.paymentForm.renderer.PanRenderer
import com.ixleria.sdk.engine.paymentForm.renderer.core.AbstractRenderer
import com.ixleria.sdk.engine.paymentForm.renderer.core.TestCardListener
import com.ixleria.sdk.engine.paymentForm.renderer.core.TestCardPopup
import com.ixleria.sdk.model.dna.DNA
import com.ixleria.sdk.model.enums.ProcessPaymentStatus
import com.ixleria.sdk.model.testCard.TestCard
import com.ixleria.sdk.util.CurrencyUtil
import com.ixleria.sdk.util.DNAUtil
import com.ixleria.sdk.util.GraphicUtil
import com.ixleria.sdk.util.SdkLogger
import com.ixleria.sdk.util.setSafeOnClickListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * Besides its own lifecycle callbacks, it implements FragmentCallback so that 3DS, redirect and
 * receipt content can be loaded into the embedded web renderer. Callers set dna, hideBackground
 * and displayTestButton before the fragment is shown, because onCreate and onViewCreated read
 * them.
 */
open class PaymentDialogFragment() : DialogFragment(),
    FragmentCallback {
    /**
     * Backing field for binding. It is non-null only from onCreateView until onDestroyView, so
     * methods reachable after teardown (back press, receipt and redirect checks, NFC state) test
     * it before touching binding.
     */
    private var _binding: PaymentSdkPaymentDialogBinding? = null

    internal lateinit var paymentFormLayout: ViewGroup
    internal lateinit var payBtn: Button
    internal lateinit var rootPaymentLayout: ViewGroup
    private lateinit var errorStatusMessage: ViewGroup
    private lateinit var registrationLayout: ViewGroup;

    /**
     * Kept by displayPanRenderer so later NFC and scan button visibility changes can reach the
     * card number layout; while it is null those changes do nothing.
     */
    private var panLayoutRenderer: PanLayoutRenderer? = null
    /**
     * Read when the test-card button is built. False hides the floating button, but its container
     * is still added to the form in TEST mode.
     */
    internal var displayTestButton: Boolean = false
    internal var paymentFormGeneratorListener: PaymentFormGeneratorListener? = null
    /**
     * Selects the transparent dialog style, the transparent window animations and loading
     * background, and hides the toolbar. It must be set before onCreate, which picks the style
     * from it.
     */
    internal var hideBackground = false
    /**
     * Set while the loading panel is shown and cleared when the panel hides. Because the instance
     * is retained, a rebuilt view re-posts START from onViewCreated so the panel can come back.
     */
    private var processPaymentInProgress = false
    /**
     * True after handleFullForm(true) has laid out the extra fields; handleFullForm(false) tears
     * them down only when this is set.
     */
    internal var isFullFormDisplayed = false
    /**
     * Replaces the loading panel text when non-blank; a null or blank value falls back to the
     * built-in registration or payment messages.
     */
    private var customPopupLabel: String? = null

    /**
     * The theme wrapper created in onCreateView. Every view built in code uses it, so those
     * builders can only run after onCreateView.
     */
    internal lateinit var fragmentContext: Context

    /**
     * afterInit is an open hook called from the constructor; in Kotlin a subclass override runs
     * here before the subclass's own property initializers.
     */
    init {
        afterInit()
    }

    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding: PaymentSdkPaymentDialogBinding get() = _binding!!
    /**
     * Session data read while building the header, pay button and test-card button, so it must be
     * assigned before onViewCreated runs.
     */
    internal lateinit var dna: DNA

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // A themeResId of -1 means no theme was configured, and the SDK's own theme is used
        // instead.
        val theme: Int = if (EngineHandler.themeResId != -1) {
            EngineHandler.themeResId
        } else {
            R.style.PaymentSdkTheme
        }

        val contextThemeWrapper = ContextThemeWrapper(activity, theme)
        fragmentContext = contextThemeWrapper

        // The inflater is cloned with the themed context so every view in the binding resolves
        // attributes from the chosen theme rather than the host activity's.
        _binding = PaymentSdkPaymentDialogBinding.inflate(
            inflater.cloneInContext(contextThemeWrapper),
            container,
            false
        )

        return binding.root
    }

    override fun onDestroyView() {
        // For a retained fragment, clearing the dismiss message means that tearing down the view
        // sends no dismiss callback through the dialog.
        if (dialog != null && retainInstance) dialog!!.setDismissMessage(null)
        super.onDestroyView()
        _binding = null
    }

    /**
     * A dialog still showing is dismissed here, so its window is closed before the fragment loses
     * its host.
     */
    override fun onDetach() {
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
        super.onDetach()
    }


    override fun onDismiss(dialog: DialogInterface) {
        // The listener hears about the dismissal before the base class handles it.
        paymentFormGeneratorListener?.onDialogDismissed()
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // A RuntimeException from the listener's resume handling closes the dialog instead of
        // reaching the host; onPause does the same.
        try {
            paymentFormGeneratorListener?.onFragmentResumed()
        } catch (e: RuntimeException) {
            dismissDialog()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            paymentFormGeneratorListener?.onFragmentPaused()
        } catch (e: RuntimeException) {
            dismissDialog()
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // window animations of the dialog
            dialog!!.window?.attributes?.windowAnimations =
                if (hideBackground) R.style.PaymentSdkPaymentTransparentDialogAnimations
                else R.style.PaymentSdkPaymentDialogAnimations

            // When the view is rebuilt while a payment is still running, re-posting START lets the
            // subscriber show the loading panel again on the new view.
            if (processPaymentInProgress) {
                EventBus.getDefault().post(ProcessPaymentEvent(ProcessPaymentStatus.START))
            }

            // Outside dev mode the window gets the flag named in the trailing comment, so the
            // screen content cannot be captured in screenshots or recordings.
            if (Lyra.sdkMode != "dev")
                dialog!!.window?.setFlags(8192, 8192) // WindowManager.LayoutParams.FLAG_SECURE


            showHeaderFields()

            if (android.os.Build.VERSION.SDK_INT >= 35) {
                // Assure header is not behind the status bar on android 15
                val headerPadding = binding.paymentSdkPaymentHeaderInclude.paymentToolbar.paddingTop
                ViewCompat.setOnApplyWindowInsetsListener(binding.paymentSdkPaymentHeaderInclude.paymentToolbar) { v, insets ->
                    v.updatePadding(top = headerPadding + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
                    // Returning CONSUMED stops the insets from also being applied by the toolbar's
                    // children.
                    WindowInsetsCompat.CONSUMED
                }

                // Keep the web view above the navigation bar on android 15
                ViewCompat.setOnApplyWindowInsetsListener(binding.webViewLayout) { v, insets ->
                    onBottomInsetsApplied(v, insets)
                }
            }

            if (hideBackground) {
                binding.paymentSdkPaymentHeaderInclude.paymentToolbar.visibility = View.GONE
                binding.loadingPanel.setBackgroundColor(resources.getColor(R.color.payment_sdk_transparent))
            }

            // The order of these steps matters. The pay button must exist before generateLayout
            // adds it, and the form is attached to the scroll view before onDialogShowed and
            // before any state restoring, so both find the views in place.
            createPayBtn()

            generateLayout()

            // rootPaymentLayout is built in code rather than in the binding, so it is attached
            // here, after generateLayout has filled it.
            binding.formLayoutScrollView.addView(rootPaymentLayout)

            afterActivityCreated()

            // State is restored only when the view is recreated, and only after the form exists.
            if (savedInstanceState != null)
                paymentFormGeneratorListener?.restoreState(savedInstanceState)

            binding.nfcLayout.nfcLinearLayout.setOnClickListener { onNfcLayoutClick(it, this@PaymentDialogFragment) }

        } catch (e: RuntimeException) {
            dismissDialog()
            paymentFormGeneratorListener?.onPaymentCancelSelected()
        }
    }

    /**
     * Vertical container for the whole form. SHOW_DIVIDER_MIDDLE draws the separator drawable
     * between consecutive children, and turning off clipToPadding lets children draw into the
     * padding area.
     */
    private fun createRootPaymentLayout(): LinearLayout {
        val rootLayout = LinearLayout(fragmentContext)
        rootLayout.isFocusableInTouchMode = true
        rootLayout.isFocusable = true
        rootLayout.orientation = LinearLayout.VERTICAL
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val padding = GraphicUtil.getDimension(fragmentContext, R.dimen.payment_sdk_paymentForm_padding)
        rootLayout.setPadding(padding , padding , padding , padding)
        rootLayout.layoutParams = layoutParams
        rootLayout.clipToPadding = false
        rootLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        rootLayout.dividerDrawable = ContextCompat.getDrawable(fragmentContext, R.drawable.payment_sdk_vertical_separator)

        return rootLayout
    }

    /**
     * Called near the end of onViewCreated, once the form is attached. An override replaces the
     * onDialogShowed notification unless it calls super.
     */
    internal open fun afterActivityCreated() {
        paymentFormGeneratorListener?.onDialogShowed()
    }

    /**
     * Empty by default; called from the constructor through init.
     */
    internal open fun afterInit() {}

    /**
     * The children go in this order: form fields, registration box, pay button, error status. In
     * TEST mode the test-card container is then inserted at index 0, above everything else.
     */
    private fun generateLayout() {
        rootPaymentLayout = createRootPaymentLayout()

        paymentFormLayout = LayoutInflater.from(fragmentContext)
            .inflate(R.layout.payment_sdk_payment_form_layout, null) as LinearLayout
        rootPaymentLayout.addView(paymentFormLayout)
        rootPaymentLayout.addView(buildRegistrationLayout(fragmentContext))
        rootPaymentLayout.addView(payBtn)

        initErrorStatusLayout()
        rootPaymentLayout.addView(errorStatusMessage)

        if (dna.mode == "TEST") {
            addTestCardButton()
        }
    }

    /**
     * The registration box starts hidden and empty; handleFullForm puts the doRegister field into
     * it and shows it.
     */
    private fun buildRegistrationLayout(context: Context): LinearLayout {
        registrationLayout = LayoutInflater.from(context).inflate(
            R.layout.payment_sdk_registration_layout,
            null
        ) as LinearLayout
        registrationLayout.visibility = View.GONE
        return registrationLayout as LinearLayout
    }

    /**
     * Create the test card floatingActionButton with animation and click event
     */
    private fun addTestCardButton() {
        rootPaymentLayout.addView(generateTestCardLayout(), 0)
    }

    /**
     * The blink fades alpha from 0.1 to 1.0 over 300 ms and repeats 6 times in reverse. That makes
     * 7 passes, 2.1 s in all, ending on a forward pass at full opacity, which fillAfter keeps.
     */
    private fun generateTestCardLayout(): View {
        val containerLayout = LayoutInflater.from(fragmentContext).inflate(
            R.layout.payment_sdk_test_card_mode_layout,
            null
        ) as ConstraintLayout

        val floatingActionButton =
            containerLayout.findViewById<FloatingActionButton>(R.id.floatingActionButton)!!

        val blinkAnimation = AlphaAnimation(0.1f, 1.0f)
        blinkAnimation.fillAfter = true
        blinkAnimation.duration = 300L
        blinkAnimation.repeatMode = Animation.REVERSE
        blinkAnimation.repeatCount = 6
        floatingActionButton.startAnimation(blinkAnimation)
        floatingActionButton.setSafeOnClickListener { onTestCardButtonClick(it, this@PaymentDialogFragment) }
        // hide(null) hides the floating button without a visibility callback; its container stays
        // in the layout.
        if (!displayTestButton) floatingActionButton.hide(null)
        return containerLayout
    }

    /**
     * The pay button starts GONE, and handlePayButton or showPayButton reveals it. Registration
     * sessions get the register label.
     */
    private fun createPayBtn() {
        payBtn =
            LayoutInflater.from(fragmentContext).inflate(R.layout.payment_sdk_pay_btn, null) as Button

        if (dna.isRegister() && context != null) {
            payBtn.text =
                requireContext().resources.getString(R.string.payment_sdk_register_btn_text)
        }
        payBtn.visibility = View.GONE
        // Each dimension lookup needs an attached context. Without one, the fixed height 140 is
        // used and the top margin is left at its default.
        val height: Int = if (context != null) {
            GraphicUtil.getDimension(requireContext(), R.dimen.payment_sdk_payBtn_height)
        } else {
            140
        }
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            height
        )
        payBtn.layoutParams = params

        if (context != null) {
            params.topMargin = GraphicUtil.getDimension(
                requireContext(),
                R.dimen.payment_sdk_payBtn_top_margin
            )
        }
        params.gravity = Gravity.CENTER_HORIZONTAL

        // A click sends device information and then asks the listener to execute the payment; see
        // onPayButtonClick.
        payBtn.setSafeOnClickListener { onPayButtonClick(it, this@PaymentDialogFragment) }
    }


    /**
     * A null or empty orderId shows a default title with registration or payment wording;
     * otherwise the order title is formatted with the id. The amount line is written only for
     * payments, as the formatted amount followed by the currency code.
     */
    private fun showHeaderFields() {
        // Headers
        if (dna.orderId == null || dna.orderId!!.isEmpty()) {
            if (dna.isRegister()) {
                binding.paymentSdkPaymentHeaderInclude.orderTextView.text =
                    getString(R.string.payment_sdk_order_register_default_title)
            } else {
                binding.paymentSdkPaymentHeaderInclude.orderTextView.text =
                    getString(R.string.payment_sdk_order_default_title)
            }
        } else {
            binding.paymentSdkPaymentHeaderInclude.orderTextView.text =
                getString(R.string.payment_sdk_order_title, dna.orderId)
        }
        binding.paymentSdkPaymentHeaderInclude.shopNameView.text = dna.shopName

        if (dna.isRegister().not()) {
            binding.paymentSdkPaymentHeaderInclude.currencyTextView.text =
                "${
                    CurrencyUtil.formatCurrencyAmount(
                        dna.amount,
                        dna.currency,
                        Locale.getDefault()
                    )
                } ${dna.currency}"
        }
    }

    /**
     * Does nothing until the full form is shown. Before any payment error, validity decides
     * whether the pay button fades in over 300 ms or is removed, and removing it also hides a
     * visible error message. After an error, the button stays on screen and validity only enables
     * or disables it. For example, valid with no error fades the button in; invalid after an error
     * disables it.
     */
    fun handlePayButton(
        isFullPaymentFormShowed: Boolean,
        isPaymentFormValid: Boolean,
        atLeastOneProcessPaymentErrorReached: Boolean,
    ) {
        if (!isFullPaymentFormShowed) return
        if (isPaymentFormValid) {
            if (!atLeastOneProcessPaymentErrorReached) {
                // Alpha is reset to 0 before VISIBLE so the fade always starts from transparent,
                // even if the button was already shown.
                payBtn.alpha = 0f
                payBtn.visibility = View.VISIBLE
                payBtn.animate().alpha(1f).duration = 300
            } else {
                payBtn.isEnabled = true
            }
        } else {
            if (!atLeastOneProcessPaymentErrorReached) {
                payBtn.alpha = 0f
                payBtn.visibility = View.GONE

                if (errorStatusMessage.visibility != View.GONE) {
                    errorStatusMessage.alpha = 0f
                    setErrorStatusMessageVisible(false)
                }
            } else {
                payBtn.isEnabled = false
            }
        }
    }

    /**
     * Shows the pay button at once, without handlePayButton's fade: a state restored after a
     * payment error shows it again above the error message.
     */
    internal fun showPayButton() {
        payBtn.alpha = 1f
        payBtn.visibility = View.VISIBLE
    }

    @SuppressLint("InflateParams")
    private fun initErrorStatusLayout() {
        // The progress bar inside the status layout is hidden below because this view only shows
        // messages.
        errorStatusMessage = LayoutInflater.from(fragmentContext).inflate(
            R.layout.payment_sdk_payment_status_layout,
            null
        ) as ViewGroup

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        errorStatusMessage.layoutParams = layoutParams
        // The margins are set on the params object already assigned to the view, so they still
        // take effect at the next layout pass.
        layoutParams.topMargin =
            GraphicUtil.getDimension(fragmentContext, R.dimen.payment_sdk_paymentStatus_top_margin)
        layoutParams.leftMargin =
            GraphicUtil.getDimension(fragmentContext, R.dimen.payment_sdk_paymentStatus_left_margin)
        layoutParams.rightMargin = GraphicUtil.getDimension(
            fragmentContext,
            R.dimen.payment_sdk_paymentStatus_right_margin
        )

        // At startup, we hide it, and we will display it only after payment execution failed
        errorStatusMessage.visibility = View.GONE
        errorStatusMessage.findViewById<View>(R.id.status_progress_bar)!!.visibility = View.GONE
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both return false.
     */
    internal fun isErrorStatusMessageVisible(): Boolean {
        return errorStatusMessage.visibility == View.VISIBLE
    }

    /**
     * Builds the device profile sent before payment execution, so it needs a live binding. Screen
     * size is the scroll view's size in dp, not the display's: a 1080 x 2400 px view at density
     * 3.0 reports 360 wide and 800 high.
     */
    private fun getDeviceInformation(): JSONObject {
        val deviceInformation = JSONObject()

        deviceInformation.put("deviceType", "BROWSER")
        deviceInformation.put("colorDepth", "24")
        deviceInformation.put("acceptHeader", "application/json")
        deviceInformation.put("javaEnabled", true)
        deviceInformation.put(
            "language",
            Locale.getDefault().language.lowercase(Locale.getDefault())
        )
        // Height/width is in dp and not px
        val density = resources.displayMetrics.density
        val h: Int
        // On API 35 and above the navigation bar inset is subtracted first, so 2400 px minus a 144
        // px inset at density 3.0 gives 2256 / 3 = 752. Missing insets count as 0.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // On android 15 take into account the navigation bar
            val navigationBarInsets = ViewCompat.getRootWindowInsets(binding.formLayoutScrollView)?.getInsets(
                WindowInsetsCompat.Type.navigationBars()
            )?.bottom ?: 0
            h = ((binding.formLayoutScrollView.height - navigationBarInsets) / density).roundToInt()
        } else {
            h = (binding.formLayoutScrollView.height / density).roundToInt()
        }
        deviceInformation.put("screenHeight", h)
        deviceInformation.put(
            "screenWidth",
            (binding.formLayoutScrollView.width / density).roundToInt()
        )
        // getOffset returns milliseconds for the current instant, including daylight saving, and
        // dividing by 1000 and then 60 gives minutes. A zone one hour ahead of UTC gives 60; one
        // hour behind gives -60.
        deviceInformation.put(
            "timeZoneOffset",
            TimeZone.getDefault().getOffset(Date().time) / 1000 / 60
        )
        // The user agent is taken from the web renderer's settings.
        deviceInformation.put("userAgent", binding.webRenderer.settings.userAgentString)
        return deviceInformation
    }

    /**
     * Handles only the card scanner's result. Once any data comes back, orientation returns to
     * sensor-driven; on RESULT_OK the card's month/two-digit-year expiration is parsed, and the
     * number, date and holder name go to fillCardData.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Check the returned request code and process the result
        if (data != null && requestCode == REQUEST_CODE_SCAN_CARD) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            if (resultCode == Activity.RESULT_OK) {
                val film =
                    data.getParcelableExtra<Card>("RESULT_PAYCARDS_CARD")
                try {
                    val date = SimpleDateFormat("MM/yy").parse(film!!.expirationDate)
                    val pan = film.cardNumber
                    val holder = film.cardHolderName
                    fillCardData(pan, date, holder)
                } catch (e: Exception) {
                }
            }

        }
    }

    /**
     * The style follows hideBackground. retainInstance keeps this instance, with dna, the listener
     * and the flags, across configuration changes while the view is rebuilt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            if (hideBackground) R.style.PaymentSdkTransparentScreenDialogStyle else R.style.PaymentSdkFullScreenDialogStyle
        )
        retainInstance = true
    }

    /**
     * Back presses are handled in this order. A running redirect in the visible web view is
     * cancelled through onDccChoiceCancel; otherwise a displayed receipt is closed with its
     * response; otherwise an open NFC overlay is hidden. Only after all three does back fall
     * through to the default, which cancels the dialog when it is cancelable and so reaches the
     * cancel listener set in onStart.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                if (_binding != null && binding.webViewLayout.visibility == View.VISIBLE && isRedirectRunning()) {
                    paymentFormGeneratorListener?.onDccChoiceCancel()
                } else if (_binding != null && binding.webViewLayout.visibility == View.VISIBLE && isReceiptDisplayed()) {
                    paymentFormGeneratorListener?.onReceiptClosed(binding.webRenderer.response)
                } else if (_binding != null && isNfcLayoutDisplayed()) {
                    binding.nfcLayout.nfcLinearLayout.visibility = View.GONE
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    /**
     * The listener writes its own state after the base class has saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        paymentFormGeneratorListener?.saveState(outState)
    }

    /**
     * Listeners are attached here because the binding and dialog both exist by onStart. Any cancel
     * of the dialog reports onPaymentCancelSelected.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onStart() {
        super.onStart()

        binding.paymentSdkPaymentHeaderInclude.paymentSdkHeaderBackButton.setOnClickListener {
            onBackButtonClick(it, this@PaymentDialogFragment)
        }

        dialog!!.setOnCancelListener {
            paymentFormGeneratorListener?.onPaymentCancelSelected()
        }
    }

    /**
     * Once the view is gone, this returns a new detached TextView, so a late status update writes
     * to nothing on screen instead of failing on binding.
     */
    private fun getLoadingStatusTextView(): TextView {
        return if (_binding != null) binding.loadingPanel.findViewById<TextView>(R.id.loadingText)!! else TextView(
            context
        )
    }

    /**
     * set message
     *
     * @param loadingStatusMessage the message
     */
    private fun setLoadingStatusMessage(loadingStatusMessage: String) {
        getLoadingStatusTextView().text = loadingStatusMessage
    }

    /**
     * The dialog is made non-cancelable while processing, so back presses cannot cancel a running
     * payment; hideLoadingPanel undoes this.
     */
    private fun displayLoadingPanel(processInProgressMsg: String) {
        binding.loadingPanel.visibility = View.VISIBLE
        setLoadingStatusMessage(processInProgressMsg)
        dialog!!.setCancelable(false)
        processPaymentInProgress = true
    }

    private fun hideLoadingPanel() {
        binding.loadingPanel.visibility = View.GONE
        dialog!!.setCancelable(true)
        // Scrolls to the bottom edge of the form container, where the pay button and error status
        // sit.
        binding.formLayoutScrollView.smoothScrollTo(0, rootPaymentLayout.bottom)
        processPaymentInProgress = false
    }

    /**
     * The three loaders pass their content and the listener to the web renderer. They do nothing
     * when no listener is set and need a live binding.
     */
    override fun loadReceipt(response: String) {
        paymentFormGeneratorListener?.let {
            binding.webRenderer.processReceipt(
                response,
                it
            )
        }
    }

    override fun loadRedirect(answer: String) {
        paymentFormGeneratorListener?.let {
            binding.webRenderer.processRedirect(
                answer,
                it
            )
        }
    }


    override fun load3DS(instruction: String) {
        paymentFormGeneratorListener?.let {
            binding.webRenderer.process3DS(
                instruction,
                it
            )
        }
    }


    /**
     * Overwrites whatever showHeaderFields wrote into the header title.
     */
    internal fun changeHeaderLabel(headerLabel: String) {
        binding.paymentSdkPaymentHeaderInclude.orderTextView.text = headerLabel
    }

    internal fun changePayButtonLabel(payButtonLabel: String) {
        payBtn.text = payButtonLabel
    }

    /**
     * Only stored; it is read the next time the payment status changes.
     */
    internal fun changePopupLabel(popupLabel: String) {
        customPopupLabel = popupLabel
    }

    /**
     * Both NFC prompts go through updateNfcLayout and differ only in their text.
     */
    fun displayPleaseActivateNfcLayout() {
        updateNfcLayout(getString(R.string.payment_sdk_contactless_scanner_please_activate))
    }

    fun displayTapYourCardNfcLayout() {
        updateNfcLayout(getString(R.string.payment_sdk_contactless_scanner))
    }

    /**
     * Returns false whenever the view is gone.
     */
    fun isNfcLayoutDisplayed(): Boolean {
        return _binding != null && binding.nfcLayout.nfcLinearLayout.visibility == View.VISIBLE
    }

    private fun hideNfcLayout() {
        binding.nfcLayout.nfcLinearLayout.visibility = View.GONE
    }

    /**
     * Closes the soft keyboard, then shows the overlay with the given text.
     */
    private fun updateNfcLayout(textToDisplay: String) {
        binding.nfcLayout.nfclayouttext.text = textToDisplay

        GraphicUtil.closeSoftKeyboard(rootPaymentLayout)

        binding.nfcLayout.nfcLinearLayout.visibility = View.VISIBLE
    }


    /**
     * Runs on the UI thread through the activity, so it can be called from any thread; with no
     * activity the change is dropped. The message is the custom popup label when set, otherwise
     * registration text, otherwise payment text with the order id when present and the header's
     * amount text. The payment text therefore relies on showHeaderFields having filled the header.
     */
    internal fun onProcessPaymentStatusChanged(processPaymentStatus: ProcessPaymentStatus) {
        activity?.runOnUiThread {
            // Update status message
            val customMsg = customPopupLabel
            val loadingStatusMsg =
                if (customMsg == null || customMsg.isBlank()) {
                    if (dna.isRegister()) {
                        getString(R.string.payment_sdk_registerInProgress)
                    } else {
                        if (dna.orderId != null) {
                            getString(
                                R.string.payment_sdk_paymentInProgressWithOrder,
                                dna.orderId,
                                binding.paymentSdkPaymentHeaderInclude.currencyTextView.text.toString()
                            )
                        } else {
                            getString(
                                R.string.payment_sdk_paymentInProgress,
                                binding.paymentSdkPaymentHeaderInclude.currencyTextView.text.toString()
                            )
                        }
                    }
                } else {
                    customMsg
                }

            // A START is ignored while a payment in progress already shows the loading panel. STOP
            // always hides the panel and makes the dialog cancelable again.
            if (processPaymentStatus == ProcessPaymentStatus.START &&
                (!processPaymentInProgress || binding.loadingPanel.visibility != View.VISIBLE)) {
                displayLoadingPanel(loadingStatusMsg)
            } else if (processPaymentStatus == ProcessPaymentStatus.STOP) {
                hideLoadingPanel()
            }
        }
    }


    /**
     * Posted to the main looper so it can be called from any thread or from inside a lifecycle
     * callback. The dismissal happens on a later pass and does nothing if there is no dialog.
     */
    internal fun dismissDialog() {
        Handler(Looper.getMainLooper()).post {
            dialog?.dismiss()
        }
    }

    /**
     * Launches the card scanner with the same title, shop name and amount text as the header (an
     * empty amount for registrations) plus the theme id. The result arrives in onActivityResult
     * under REQUEST_CODE_SCAN_CARD.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun openScanActivity() {
        val scintent = ScanCardIntent.Builder(context).build()

        val orderTitle: String =
            if (dna.orderId == null || dna.orderId!!.isEmpty()) {
                if (dna.isRegister()) {
                    getString(R.string.payment_sdk_order_register_default_title)
                } else {
                    getString(R.string.payment_sdk_order_default_title)
                }
            } else {
                getString(R.string.payment_sdk_order_title, dna.orderId)
            }
        val shopName = dna.shopName
        val orderDetails = if (dna.isRegister().not()) {
            "${
                CurrencyUtil.formatCurrencyAmount(
                    dna.amount,
                    dna.currency,
                    Locale.getDefault()
                )
            } ${dna.currency}"
        } else {
            ""
        }

        scintent.putExtra("orderTitle", orderTitle)
        scintent.putExtra("shopName", shopName)
        scintent.putExtra("amount", orderDetails)
        scintent.putExtra("themeResId", EngineHandler.themeResId)

        startActivityForResult(scintent, REQUEST_CODE_SCAN_CARD)
    }

    /**
     * A blank message is replaced by the general error text, with the try-again text on a new
     * line. The optional integer is applied as the text color; without it the current color is
     * kept.
     */
    @SuppressLint("SetTextI18n")
    internal fun setErrorStatusMessage(
        errorStatusMessageString: String,
        integer: Int? = null
    ) {
        var correctlyErrorStatusMessage = errorStatusMessageString
        if (errorStatusMessageString.isBlank()) {
            correctlyErrorStatusMessage =
                "${getString(R.string.payment_sdk_generalErrorMsgText)}\n${getString(R.string.payment_sdk_please_try_again)}"
        }
        errorStatusMessage.findViewById<TextView>(R.id.loadingText)!!.text = correctlyErrorStatusMessage

        if (integer != null)
            errorStatusMessage.findViewById<TextView>(R.id.loadingText)!!.setTextColor(integer)
    }

    /**
     * Reads back the same TextView that setErrorStatusMessage writes.
     */
    internal fun getErrorStatusMessage(): String {
        return errorStatusMessage.findViewById<TextView>(R.id.loadingText)!!.text.toString()
    }

    /**
     * Fills in the error text in the error color but does not show it; displayErrorStatusLayout
     * does that. An empty result from calculateStatusMessage becomes the general error text
     * through setErrorStatusMessage.
     */
    internal fun displayErrorStatusMessage(
        errorMessage: String,
        errorCode: String,
        mode: String
    ) {
        setErrorStatusMessage(
            calculateStatusMessage(errorMessage, errorCode),
            ContextCompat.getColor(fragmentContext, R.color.payment_sdk_statusMessage_error_text_color),
        )
    }

    /**
     * Looks up a string resource named payment_sdk_error_ plus the code. For code X12 with such a
     * resource, the result is the resource text, " (X12)" and the try-again line. Without one, the
     * message "Card refused" gives "Card refused (X12)" and the try-again line. A blank code or
     * the text "null" drops the bracketed part, and a blank or "null" message with no resource
     * returns an empty string.
     */
    internal fun calculateStatusMessage(
        errorMessage: String,
        errorCode: String,
    ): String {
        var correctlyErrorMessage = ""

        val detailedErrorMessage =
            if (!errorCode.isBlank() && errorCode.lowercase(Locale.getDefault()) != "null") {
                " ($errorCode)"
            } else ""

        /*
        Use the message of the translation files for this error code if there is one,
        else the given error message
        */
        val identifier = fragmentContext.resources.getIdentifier(
            "payment_sdk_error_$errorCode",
            "string",
            context?.packageName
        )
        // getIdentifier returns 0 when no resource of that name and type exists.
        if (identifier != 0) {
            correctlyErrorMessage =
                fragmentContext.getString(identifier) + detailedErrorMessage + "\n" + getString(R.string.payment_sdk_please_try_again)
        } else {
            SdkLogger.warning(
                PaymentDialogFragment::class.java.toString(),
                "No error message found for error $errorCode in translation files"
            )
            if (!errorMessage.isBlank() && errorMessage.lowercase(Locale.getDefault()) != "null") {
                correctlyErrorMessage = "$errorMessage$detailedErrorMessage" + "\n" + getString(R.string.payment_sdk_please_try_again)
            }
        }

        return correctlyErrorMessage
    }

    /**
     * Children are collected first and removed afterwards, because removing them while iterating
     * would shift the indices. The card number layout and every TextView, including subclasses
     * such as EditText, stay in place.
     */
    private fun removeAllRenderer(durationEnabled: Boolean) {
        val viewsToDelete = ArrayList<View>()
        paymentFormLayout.let { rootLayout ->
            for (j in 0 until rootLayout.childCount) {
                val element = rootLayout.getChildAt(j)
                if (element.id != R.id.payment_sdk_pan_main_layout && element !is TextView) {
                    viewsToDelete.add(element)
                }
            }
        }

        for (element in viewsToDelete) {
            if (durationEnabled) {
                // animate() returns the same animator for a view, so the duration and the end
                // action set in two calls belong to one fade. The view is removed when the fade
                // ends.
                element.animate().alpha(0f).duration = 300
                element.animate().withEndAction { removeView(this, element) }
            } else {
                removeView(this, element)
            }
        }
    }

    /*
    -------------------------------------------------------------
    --------------------------- NFC Scan ------------------------
    -------------------------------------------------------------
    */

    @Throws(JSONException::class)
    fun fillCardData(cardNumber: String, expirationDate: Date?, cardHolderName: String?) {
        // Hides the NFC overlay, then requires the listener to be a
        // PaymentFormCardGeneratorListener; a null or different listener makes the cast throw.
        // afterCardDataFilled runs after the fields are filled.
        binding.nfcLayout.nfcLinearLayout.visibility = View.GONE
        val listener = (paymentFormGeneratorListener as PaymentFormCardGeneratorListener)
        listener.autoFillBasicCardData(cardNumber, expirationDate, cardHolderName)
        paymentFormGeneratorListener?.afterCardDataFilled()
    }

    /*
    -------------------------------------------------------------
    ----------------------- PanRenderer -------------------------
    -------------------------------------------------------------
    */
    internal fun displayPanRenderer(panLayoutRenderer: PanLayoutRenderer) {
        // The card number layout is added to the form and kept for later NFC and scan button
        // updates.
        paymentFormLayout.addView(panLayoutRenderer.rootView)
        this.panLayoutRenderer = panLayoutRenderer
    }

    internal fun setNfcButtonVisibility(nfcButtonVisible: Boolean) {
        // Posted to the main thread so callers may be on any thread. The layout's constraints are
        // refreshed after each visibility change.
        Handler(Looper.getMainLooper()).post {
            panLayoutRenderer?.setNfcChoiceLayoutVisibility(nfcButtonVisible)
            panLayoutRenderer?.updateScanNfcLayoutConstraint()
        }
    }

    internal fun setScanButtonVisibility(scanButtonVisible: Boolean) {
        Handler(Looper.getMainLooper()).post {
            panLayoutRenderer?.setScanChoiceLayoutVisibility(scanButtonVisible)
            panLayoutRenderer?.updateScanNfcLayoutConstraint()
        }
    }


    /**
     * With fullForm true, the old extra fields are cleared without animation. A horizontal row
     * then holds the expiration and CVV fields, the other fields fade in below it, and the
     * doRegister field moves into the registration box. With fullForm false, and only if the full
     * form is shown, the extras fade out and are removed, and the registration box is emptied and
     * hidden.
     */
    internal fun handleFullForm(
        fullForm: Boolean,
        autoFocus: Boolean = true,
        fields: List<AbstractRenderer>,
        cvvLayoutRenderer: CVVLayoutRenderer?
    ) {
        if (fullForm) {
            // Remove elements
            removeAllRenderer(false)

            // Display elements
            val fullFormRenderer = LinearLayout(fragmentContext)
            val fullFormParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            fullFormRenderer.orientation = LinearLayout.HORIZONTAL
            fullFormRenderer.layoutParams = fullFormParams
            val dateExpirationRenderer =
                fields.firstOrNull { renderer -> renderer is ExpirationDateRenderer }
            dateExpirationRenderer?.view?.let {
                it.alpha = 0f
                it.animate().alpha(1f).duration = 300

                // The focus request is posted so it runs after this method has added the
                // expiration view to the layout.
                if (autoFocus)
                // Request the focus on the next pass of the main loop
                    Handler(Looper.getMainLooper()).post {
                        it.requestFocus()
                    }
            }
            cvvLayoutRenderer?.let {
                it.alpha = 0f
                it.animate().alpha(1f).duration = 300
                // CVV takes focus at the end of its fade only when there is no expiration field to
                // take it.
                it.animate().withEndAction {
                    if (autoFocus && dateExpirationRenderer == null) {
                        activity?.runOnUiThread {
                            it.fieldRenderer.view.requestFocus()
                        }
                    }
                }
            }
            if (dateExpirationRenderer != null) fullFormRenderer.addView(dateExpirationRenderer.view)

            // Add a center spacer only if at least of user prefered fields is selected
            val centerSpacer = Space(fragmentContext)
            // The spacer has width 0 and grows by weight. With both fields it sits between them at
            // 0.25. With only the date, it follows the date at 0.75; with only CVV, it follows CVV
            // at 0.65.
            if (cvvLayoutRenderer != null || dateExpirationRenderer != null) {
                val spaceParams =
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
                if (cvvLayoutRenderer != null && dateExpirationRenderer != null) {
                    // Both fields are in same line
                    spaceParams.weight = 0.25f
                } else if (cvvLayoutRenderer == null && dateExpirationRenderer != null) {
                    // We have on the left the date field, we want a little space between it and the right border
                    spaceParams.weight = 0.75f
                } else if (cvvLayoutRenderer != null && dateExpirationRenderer == null) {
                    // We display only the CVV field, which will be displayed on the left
                    // Like that the CVV field will be aligned with the pa field
                    spaceParams.weight = 0.65f
                }
                centerSpacer.layoutParams = spaceParams

            }
            if (cvvLayoutRenderer != null) {
                if (dateExpirationRenderer != null) {
                    fullFormRenderer.addView(centerSpacer)
                }
                fullFormRenderer.addView(cvvLayoutRenderer)
                if (dateExpirationRenderer == null) {
                    fullFormRenderer.addView(centerSpacer)
                }
            } else if (dateExpirationRenderer != null) {
                fullFormRenderer.addView(centerSpacer)
            }

            // The row is added only when it holds at least one field, so an empty horizontal
            // layout never enters the form.
            if (cvvLayoutRenderer != null || dateExpirationRenderer != null) {
                paymentFormLayout.addView(fullFormRenderer)
            }

            // Add other field renderers
            fields.forEach { renderer ->
                if (renderer !is PanRenderer && renderer !is ExpirationDateRenderer && renderer !is CVVRenderer && renderer.field.name != "doRegister") {
                    // Each remaining field, meaning anything other than card number, expiration,
                    // CVV or doRegister, fades in over 300 ms and is appended below the card row.
                    renderer.view.let {
                        it.alpha = 0f
                        it.animate().alpha(1f).duration = 300
                        paymentFormLayout.addView(it)
                    }
                }
            }

            // Add registerrenderer to the registration layout on top of the pay button
            val doRegisterField = fields.firstOrNull { renderer ->
                renderer.field.name == "doRegister"
            }
            if (doRegisterField != null) {
                // The guard stops the view from being added a second time; a view that already has
                // a parent cannot be added again.
                if (registrationLayout.childCount == 0) {
                    registrationLayout.addView(doRegisterField.view)
                }
                registrationLayout.visibility = View.VISIBLE
            }
            isFullFormDisplayed = true
        } else {
            if (isFullFormDisplayed) {
                // Remove elements
                removeAllRenderer(true)

                // Add elements to restore initial state
                val registerBooleanRenderer =
                    fields.firstOrNull { renderer ->
                        renderer is BooleanRenderer
                    }
                // Taking the field out of the registration box frees it, so a later full form can
                // add it again.
                if (registerBooleanRenderer != null) {
                    registrationLayout.removeView(registerBooleanRenderer.view)
                    registrationLayout.visibility = View.GONE
                }
                isFullFormDisplayed = false
            }
        }
    }

    /**
     * The id must match a view inside the form; otherwise the !! throws.
     */
    internal fun setFocusOnView(viewWithFocus: Int) {
        paymentFormLayout.findViewById<View>(viewWithFocus)!!.apply {
            this.isFocusable = false
            this.requestFocus()
        }
    }

    /**
     * Ignored once the view is gone.
     */
    fun setWebViewVisibility(visible: Boolean) {
        if (_binding == null) return
        binding.webViewLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Acts only when a receipt is displayed, and passes the web renderer's response to the
     * listener.
     */
    fun closeReceipt() {
        if (_binding != null && isReceiptDisplayed())
            paymentFormGeneratorListener?.onReceiptClosed(binding.webRenderer.response)
    }

    /**
     * Both web checks return false once the view is gone.
     */
    fun isReceiptDisplayed(): Boolean {
        return if (_binding != null)
            binding.webRenderer.isReceiptDisplayed
        else
            false
    }

    fun isRedirectRunning(): Boolean {
        return if (_binding != null) {
            binding.webRenderer.isRedirectRunning
        } else false
    }

    /**
     * Returns early if initErrorStatusLayout has not run yet. Otherwise it fades the message in
     * from transparent over 300 ms and then posts STOP, so the loading panel hides after the error
     * is visible.
     */
    fun displayErrorStatusLayout() {
        if(!::errorStatusMessage.isInitialized) return

        errorStatusMessage.visibility = View.VISIBLE
        errorStatusMessage.alpha = 0f
        errorStatusMessage.animate().alpha(1f).duration = 300
        errorStatusMessage.animate().withEndAction { postProcessPaymentStop() }
    }

    /**
     * Uses requireActivity, so the fragment must be attached; requireActivity throws
     * IllegalStateException otherwise.
     */
    internal fun setErrorStatusMessageVisible(visible: Boolean) {
        requireActivity().runOnUiThread {
            if (visible) {
                errorStatusMessage.visibility = View.VISIBLE
            } else errorStatusMessage.visibility = View.GONE
        }
    }

    /**
     * Fades out from full opacity over 300 ms. The view becomes GONE before the callback runs, so
     * the callback sees it hidden.
     */
    internal fun hideErrorStatusLayoutWithAnimation(
        onAnimationEndListener: (() -> Unit)
    ) {
        errorStatusMessage.alpha = 1f
        errorStatusMessage.animate().alpha(0f).duration = 300
        errorStatusMessage.animate().withEndAction {
            errorStatusMessage.visibility = View.GONE
            onAnimationEndListener.invoke()
        }
    }

    companion object {
        const val TAG = "PaymentDialogFragment"
        /**
         * Request code that links openScanActivity to onActivityResult.
         */
        const val REQUEST_CODE_SCAN_CARD = 1

        /**
         * A LinearLayout other than a TextInputLayout has its children cleared first. This frees
         * field views such as those in the card row from their parent, so they can be added to a
         * new row later.
         */
        private fun removeView(
            paymentDialogFragment: PaymentDialogFragment,
            viewToRemove: View
        ) {
            if (viewToRemove is LinearLayout && viewToRemove !is TextInputLayout) {
                // We remove everything except for TextInputLayout
                viewToRemove.removeAllViews()
            }
            paymentDialogFragment.paymentFormLayout.removeView(viewToRemove)
        }

        /**
         * Posts STOP to the default EventBus; displayErrorStatusLayout uses it once the error has
         * faded in.
         */
        @JvmStatic
        fun postProcessPaymentStop() {
            EventBus.getDefault().post(ProcessPaymentEvent(ProcessPaymentStatus.STOP))
        }

        /**
         * The device information is measured from the live scroll view at click time and sent
         * before onExecutePayment.
         */
        @JvmStatic
        fun onPayButtonClick(view: View, fragment: PaymentDialogFragment) {
            (fragment.paymentFormGeneratorListener)?.onDeviceInformation(fragment.getDeviceInformation())
            fragment.paymentFormGeneratorListener?.onExecutePayment()
        }

        /**
         * Orientation is restored first. Then an open NFC overlay is hidden; otherwise a displayed
         * receipt is closed; otherwise the dialog is dismissed and a cancellation is reported.
         */
        @JvmStatic
        fun onBackButtonClick(view: View, fragment: PaymentDialogFragment) {
            // Restore the screen orientation
            if (fragment.context != null) {
                GraphicUtil.restoreScreenOrientation(fragment.requireContext())
            }

            if (fragment.isNfcLayoutDisplayed()) {
                fragment.hideNfcLayout()
            } else if (fragment.isReceiptDisplayed()) {
                fragment.paymentFormGeneratorListener?.onReceiptClosed(fragment.binding.webRenderer.response)
            } else {
                fragment.dismissDialog()
                fragment.paymentFormGeneratorListener?.onPaymentCancelSelected()
            }
        }

        @JvmStatic
        fun onNfcLayoutClick(view: View, fragment: PaymentDialogFragment) {
            fragment.binding.nfcLayout.nfcLinearLayout.visibility = View.GONE
        }

        /**
         * Opens the popup over the form with the session's brand names and test cards. Choosing a
         * card fills the form through the listener, which must be a
         * PaymentFormCardGeneratorListener.
         */
        @JvmStatic
        fun onTestCardButtonClick(view: View, fragment: PaymentDialogFragment) {
            TestCardPopup(
                fragment.fragmentContext,
                fragment.rootPaymentLayout,
                object : TestCardListener {
                    override fun testCardSelected(testCard: TestCard) {
                        val listener =
                            (fragment.paymentFormGeneratorListener as PaymentFormCardGeneratorListener)
                        listener.autoFillPaymentForm(testCard)
                    }
                },
                DNAUtil.getBrandNameList(fragment.dna),
                fragment.dna.testCards,
            ).openTestCardPopup()
        }

        /**
         * Sets the bottom margin to the navigation bar height so the view ends above the bar. The
         * view's layout params must be margin params, or the cast throws. Returning CONSUMED keeps
         * children from applying the inset again.
         */
        @JvmStatic
        fun onBottomInsetsApplied(
            view: View,
            insets: WindowInsetsCompat
        ): WindowInsetsCompat {
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            view.layoutParams = params
            return WindowInsetsCompat.CONSUMED
        }
    }
}
