/*
 * Builds and drives the card-number section of a payment form as one inflated constraint layout.
 * That layout holds the number field from PanRenderer, a help button, a row of supported brand
 * logos, a brand spinner and a scan/NFC choice strip. The screen calls the focus and text-change
 * hooks, which show or hide the strip and re-anchor the logo row under whichever of strip or field
 * is visible. Brands detected by the number renderer drive highlightLogos and showBrandChoice, and
 * each chosen brand name is written to brandBinder. Scan and NFC clicks and user spinner changes
 * are posted on the default EventBus.
 */
package com.ixleria.sdk.engine.paymentForm.renderer

import org.greenrobot.eventbus.EventBus
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.nfc.NfcAdapter
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.flexbox.FlexboxLayout
import com.ixleria.sdk.R
import com.ixleria.sdk.engine.paymentForm.Binder
import com.ixleria.sdk.engine.paymentForm.event.BrandSelectionEvent
import com.ixleria.sdk.engine.paymentForm.event.DisplayScanEvent
import com.ixleria.sdk.engine.paymentForm.event.NfcLayoutClicked
import com.ixleria.sdk.engine.paymentForm.renderer.core.AbstractRenderer
import com.ixleria.sdk.engine.paymentForm.renderer.core.HelpPopup
import com.ixleria.sdk.model.Brand
import com.ixleria.sdk.model.BrandEnum
import com.ixleria.sdk.model.dna.Field
import com.ixleria.sdk.util.GraphicUtil
import com.ixleria.sdk.util.SdkLogger

/**
 * This class manage rendering of pan and brand field.
 */
open class PanLayoutRenderer(
    val context: Context,
    panField: Field,
    panBinder: Binder,
    open val brandBinder: Binder,
    private val supportedBrandList: List<Brand>,
    testCardsFilter: List<String>,
    private val brandListForCurrentCategory: List<Brand>,
    testMode: Boolean
) {

    /**
     * Renderer of the number field itself; it is handed this while construction is still running,
     * so the lateinit views below are not yet assigned at that moment.
     */
    private val panRenderer = PanRenderer(
        context,
        panBinder,
        panField,
        supportedBrandList,
        testCardsFilter,
        testMode,
        this
    )

    private lateinit var panLayout: LinearLayout
    private lateinit var helpPopupLayout: LinearLayout

    private lateinit var logosFlexboxLayout: FlexboxLayout

    /**
     * Reads fieldRenderer, which returns panRenderer; this works only because panRenderer is
     * initialized above, since Kotlin runs property initializers in textual order.
     */
    private val helpPopup = HelpPopup(context, fieldRenderer, R.id.payment_sdk_pan_help_button)

    private lateinit var brandSpinner: Spinner
    private lateinit var brandSpinnerArrow: ImageView

    /**
     * Nullable rather than asserted: every use goes through a safe call, so a layout without this
     * view simply skips the visibility changes.
     */
    private var spinnerScanNfc: ConstraintLayout? = null
    internal lateinit var rootView: ConstraintLayout
    /**
     * Set by initNfcListener from whether the device has an NFC adapter; updateNfcLayoutVisibility
     * needs both this and nfcEnabledByIntegrator to be true before it shows the NFC choice.
     */
    private var nfcAdapterAvailable = false
    internal var nfcEnabledByIntegrator = false

    val fieldRenderer: AbstractRenderer
        get() = panRenderer

    // this counter is used to know if the pan field has been touched several times
    // when this number reach 5 type change we hide the scan and the nfc button
    private var panTextChangedCount = 0

    private fun addBrandLogos(layout: FlexboxLayout, supportedBrandList: List<Brand>) {
        // Uses the category brand list when it is non-empty, else the supported list, then drops
        // the default brand and any brand drawn with the default card image so no generic logo is
        // shown.
        val supportedList =
            brandFilteredForCurrentCategory(supportedBrandList).filter { it != Brand.getBrand(BrandEnum.DEFAULT) && it.getDrawableId() != R.drawable.payment_sdk_card_default }

        // Replace each brand by its reference brand
        val referenceSupportedList = supportedList.map { Brand.getReferenceBrand(it.getBrandEnum()) }

        // Remove duplicate Brand
        for (brandImage in referenceSupportedList.toSet()) {
            // One ImageView per distinct reference brand, in first-seen order: if two supported
            // brands map to the same reference brand, only one logo is added.
            val imageView = ImageView(context)
            // highlightLogos reads this tag back to decide whether the logo matches a detected
            // brand.
            imageView.tag = brandImage
            imageView.contentDescription = brandImage.name

            // set image
            imageView.setImageResource(brandImage.drawableId)

            // set size
            val width = GraphicUtil.getDimension(context, R.dimen.payment_sdk_edition_logo_width)
            val height = GraphicUtil.getDimension(context, R.dimen.payment_sdk_edition_logo_height)
            val lp =
                LinearLayout.LayoutParams(width, height)
            lp.gravity = Gravity.CENTER
            // Horizontal margins are raw pixel values, not a dimension resource, so they do not
            // scale with screen density.
            lp.leftMargin = 20
            lp.rightMargin = 20
            imageView.layoutParams = lp

            layout.addView(imageView)
        }
    }

    /**
     * When the category list is non-empty, the argument is ignored entirely.
     */
    private fun brandFilteredForCurrentCategory(brandList: List<Brand>) =
        if (brandListForCurrentCategory.isNotEmpty()) {
            brandListForCurrentCategory
        } else {
            brandList
        }

    internal fun clearAllLogos() {
        // Posted to the main looper so callers off the UI thread can use it; each logo fades back
        // to full opacity, and a cancelled fade still leaves alpha at 1.
        Handler(Looper.getMainLooper()).post {
            logosFlexboxLayout.run {
                for (index in 0 until childCount) {
                    val view = getChildAt(index)

                    view.animate().alpha(1f).setDuration(300L)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationCancel(animation: Animator) {
                                view.alpha = 1f
                            }
                        }).start()
                }
            }
        }
    }

    private val nfcChoiceLayout: LinearLayout
        get() = rootView.findViewById(R.id.payment_sdk_nfc_linearlayout)!!

    private val scanChoiceLayout: LinearLayout
        get() = rootView.findViewById(R.id.payment_sdk_scan_linearlayout)!!

    private fun hideBrandSpinner() {
        brandSpinner.visibility = View.GONE
        brandSpinnerArrow.visibility = View.GONE
    }

    private fun hideHelpButton() {
        helpPopup.button.visibility = View.GONE
    }

    private fun initNfcListener() {
        // isNfcAdapterEnable calls isEnabled on the default adapter without a null check; it is
        // reached only from this listener, which is registered only when an adapter exists.
        if (isNfcAdapterAvailable()) {
            nfcChoiceLayout.setOnClickListener {
                EventBus.getDefault().post(NfcLayoutClicked())
                // The event is posted on every click, but the strip is hidden only when NFC is
                // switched on.
                if (isNfcAdapterEnable()) {
                    hideSpinnerScanNfc()
                }
            }
            nfcAdapterAvailable = true
        } else {
            nfcAdapterAvailable = false
        }
    }

    private fun initView() {
        // Inflated with no parent, so whoever uses this renderer must attach rootView to the
        // screen.
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.payment_sdk_pan_main_layout, null) as ConstraintLayout
        panLayout = rootView.findViewById(R.id.payment_sdk_panLinearLayout)!!

        // add PanField
        panLayout.addView(panRenderer.view)

        // build HelpPopup
        helpPopup.button.layoutParams = helpPopup.buildHelpButtonLayout(
            GraphicUtil.getDimension(
                context,
                R.dimen.payment_sdk_help_button_margin_brand_choice
            )
        )
        helpPopupLayout = rootView.findViewById(R.id.payment_sdk_helpPopup)!!
        helpPopupLayout.addView(helpPopup.button)

        spinnerScanNfc = rootView.findViewById(R.id.payment_sdk_spinnerScanNfc)

        // manage NFC / Scan Visibility
        when {
            // The strip's initial visibility follows whether the number field already has focus.
            panRenderer.hasFocus() -> { // field is displayed and focused
                showSpinnerScanNfc() // the field is focused
            }
            else -> { // field is displayed not focused
                hideSpinnerScanNfc() // the field is not focused
            }
        }

        // Card input Choice button Scan
        scanChoiceLayout.setOnClickListener {
            hideSpinnerScanNfc()
            EventBus.getDefault().post(DisplayScanEvent())
        }

        // NFC
        initNfcListener()
        // A read-only field never shows the strip, even if it was shown by the focus check above.
        if (fieldRenderer.isReadOnly) {
            hideSpinnerScanNfc()
        }

        logosFlexboxLayout = rootView.findViewById(R.id.payment_sdk_field_pan_logos_layout)!!
        addBrandLogos(logosFlexboxLayout, supportedBrandList)

        brandSpinner = rootView.findViewById(R.id.payment_sdk_brandSpinner)!!
        brandSpinnerArrow = rootView.findViewById(R.id.payment_sdk_brandSpinner_arrow)!!

        // allow brand choice when clicking on the arrow
        brandSpinnerArrow.setOnClickListener {
            // The arrow just forwards its click, so tapping it opens the spinner's dropdown.
            brandSpinner.performClick()
        }
    }

    private fun isNfcAdapterAvailable() = NfcAdapter.getDefaultAdapter(context) != null

    private fun isNfcAdapterEnable() = NfcAdapter.getDefaultAdapter(context).isEnabled

    private fun isNfcChoiceVisible(): Boolean = nfcChoiceLayout.visibility == View.VISIBLE

    private fun isScanChoiceVisible(): Boolean = scanChoiceLayout.visibility == View.VISIBLE

    private fun showBrandSpinner(brandPriority: List<Brand>, forceBrand: List<Brand>? = null) {
        // A non-empty forced list replaces the detected brands before sorting; null or empty keeps
        // detection as is.
        if (forceBrand?.isNotEmpty() == true) {
            panRenderer.detectedBrands = forceBrand
        }

        val sortedBrands = getSortedBrandList(brandPriority, panRenderer.detectedBrands)

        val adapter = BrandSelectorAdapter(
            context,
            sortedBrands
        )

        brandSpinner.adapter = adapter

        // set the default brand
        panRenderer.currentBrand = sortedBrands[0]
        setBrandOnBinder(panRenderer.currentBrand)

        // when current brand is changed, notify it to binder
        brandSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            // The Spinner reports its initial selection through onItemSelected; this flag lets
            // that first call update the binder without posting a BrandSelectionEvent, so only
            // later changes notify the bus.
            var isInit = true

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                panRenderer.currentBrand = sortedBrands[position]
                setBrandOnBinder(panRenderer.currentBrand)
                if (!isInit) {
                    EventBus.getDefault().post(
                        BrandSelectionEvent(
                            panRenderer
                        )
                    )
                } else {
                    isInit = false
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // Do nothing
            }
        }

        brandSpinner.visibility = View.VISIBLE
        brandSpinnerArrow.visibility = View.VISIBLE
    }

    private fun showHelpButton() {
        helpPopup.button.visibility = View.VISIBLE
        helpPopup.increaseButtonHitArea(helpPopupLayout)
    }

    /**
     * Called after onPanFocusChange method of screen
     */
    fun afterPanFocusChangeListenerCalled(hasFocus: Boolean) {
        // Resetting here makes the five-change count start afresh on every focus change.
        panTextChangedCount = 0
        if (hasFocus) {
            showSpinnerScanNfc()
            updateNfcLayoutVisibility()
        } else {
            hideSpinnerScanNfc()
        }
    }

    /**
     * Called after afterPanTextChanged method of screen
     */
    fun afterPanTextChanged(value: Editable?) {
        // Example: focus resets the count to 0, and the fifth text change after it hides the strip
        // and sets the count back to 0, so the tenth change would hide it again.
        if (++panTextChangedCount == 5) {
            panTextChangedCount = 0
            hideSpinnerScanNfc()
        }
    }

    /**
     * A name other than the default brand is sent to the binder without changing currentBrand; the
     * default name restores the renderer's current brand on the binder.
     */
    fun forceBrandToSend(brandToSend: String) {
        val brand = Brand(brandToSend)

        if (!brand.equals(Brand.getBrand(BrandEnum.DEFAULT))) {
            // force brand to send
            setBrandOnBinder(brand)
            SdkLogger.debug("Force brand to $brandToSend")
        } else {
            // reset
            setBrandOnBinder(panRenderer.currentBrand)
            SdkLogger.debug("Reset brand to ${panRenderer.currentBrand.brandName}")
        }
    }

    internal fun getBrandSpinnerSelection(): Int = brandSpinner.selectedItemPosition

    /**
     * Returns brand list by priority.
     * If no priority, return detected brands.
     */
    fun getSortedBrandList(
        brandPriority: List<Brand>,
        detectedBrands: List<Brand>
    ): List<Brand> {

        // Priority order applies only when no test card is used. Example: priority [A, B, C] with
        // detected [C, A] gives [A, C]; if no priority brand was detected, the detected list is
        // returned unchanged.
        if (!panRenderer.testCardUsed) {
            val sortedBrands = ArrayList<Brand>()

            for (brand in brandPriority) {
                if (detectedBrands.contains(brand)) {
                    sortedBrands.add(brand)
                }
            }
            if (sortedBrands.isNotEmpty()) {
                return sortedBrands
            }
        }

        // No priority.
        return detectedBrands
    }

    /**
     * Hide brand choice:
     * - to do when there is no brand
     * - to do after (de-)focalization from pan field
     * - to do when logos were clicked
     */
    internal fun hideBrandChoice() {
        hideHelpButton()
        hideBrandSpinner()
    }

    /**
     * Two animations run together: a posted animator shrinks the bottom margin from 0 to minus the
     * height to collapse the space, while the view slides up and fades out and is set GONE at the
     * end.
     */
    internal fun hideLogos() {
        Handler(Looper.getMainLooper()).post {
            val animator = ValueAnimator.ofInt(0, -logosFlexboxLayout.height)
            animator.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Int
                (logosFlexboxLayout.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                    value
                logosFlexboxLayout.requestLayout()
            }
            animator.duration = 300L
            animator.start()
        }

        logosFlexboxLayout.animate().run {
            translationY(-logosFlexboxLayout.height.toFloat()).alpha(0f)
                .setDuration(300L).withEndAction {
                    logosFlexboxLayout.visibility = View.GONE
                }
        }
    }

    internal fun hideSpinnerScanNfc() {
        // Re-anchors the logo row to the number field now that the strip is gone.
        spinnerScanNfc?.visibility = View.GONE

        updateScanNfcLayoutConstraint()
    }

    /**
     * Highlight the logo of the brand.
     */
    internal fun highlightLogos() {
        logosFlexboxLayout.let { flexblobLayout ->
            for (index in 0 until flexblobLayout.childCount) {
                val child = flexblobLayout.getChildAt(index)
                val view = child as ImageView

                // A logo is dimmed to 0.3 when its tagged brand is not among the detected brands,
                // otherwise raised to 1; the alpha checks avoid restarting a fade already at its
                // target, and a cancelled fade snaps to it.
                if (!panRenderer.detectedBrands
                    .map { it }
                    .toSet()
                    .contains(Brand(view.tag.toString()))
                ) {
                    // Dim the logo because it is not detected
                    if (view.alpha != 0.3f) {
                        Handler(Looper.getMainLooper()).post {
                            view.animate().alpha(0.3f).setDuration(300L)
                                .setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationCancel(animation: Animator) {
                                        view.alpha = 0.3f
                                    }
                                }).start()
                        }
                    }
                } else {
                    // Highlight the brand !
                    if (view.alpha != 1f) {
                        Handler(Looper.getMainLooper()).post {
                            view.animate().alpha(1f).setDuration(300L)
                                .setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationCancel(animation: Animator) {
                                        view.alpha = 1f
                                    }
                                }).start()
                        }
                    }
                }
            }
        }
    }

    internal fun requestFocusOnPanRenderer() {
        panRenderer.requestFocus()
    }

    fun setBrandOnBinder(brand: Brand?) {
        // A null brand leaves the binder untouched; the binder only ever receives the brand's
        // name.
        brand?.let {
            brandBinder.bind(it.brandName)
        }
    }

    internal fun setBrandSpinnerSelection(selectedItemPosition: Int) {
        // Positions with no adapter item are ignored, so a saved selection that no longer fits the
        // current brand list is dropped.
        if (brandSpinner.getItemAtPosition(selectedItemPosition) != null) {
            brandSpinner.setSelection(selectedItemPosition)
        }
    }

    fun setNfcChoiceLayoutVisibility(visible: Boolean) {
        if (visible) {
            nfcChoiceLayout.visibility = View.VISIBLE
        } else {
            nfcChoiceLayout.visibility = View.GONE
        }
    }

    fun setScanChoiceLayoutVisibility(visible: Boolean) {
        if (visible) {
            scanChoiceLayout.visibility = View.VISIBLE
        } else {
            scanChoiceLayout.visibility = View.GONE
        }
    }

    /**
     * Show brand choice:
     * - to do when there are several possible brands
     * - to do after (de-)focalization from pan field
     */
    internal fun showBrandChoice(brandPriority: List<Brand>, forceBrand: List<Brand>?) {
        // The renderer's chosen brand is cleared first; showBrandSpinner then sets a new current
        // brand from the sorted list.
        panRenderer.unChooseBrand()
        showHelpButton()
        showBrandSpinner(brandPriority, forceBrand)
    }

    /**
     * Show logos of the supportedCard list
     */
    internal fun showLogos() {

        logosFlexboxLayout.let { flexboxLayout ->
            flexboxLayout.visibility = View.VISIBLE

            if (flexboxLayout.alpha == 1f) {
                return
            }

            // Reverse of hideLogos: the bottom margin grows from minus the height back to 0 while
            // the row slides down and fades in.
            val animator = ValueAnimator.ofInt(-flexboxLayout.height, 0)
            animator.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Int
                val lp = flexboxLayout.layoutParams as ConstraintLayout.LayoutParams
                lp.bottomMargin = value
                flexboxLayout.requestLayout()
            }
            animator.duration = 300L
            animator.start()

            flexboxLayout.animate().run {
                translationY(0f).alpha(1f).duration = 300L
            }
        }
    }

    internal fun showSpinnerScanNfc() {
        // The read-only check is repeated here so no caller can show the strip on a read-only
        // field.
        if (!fieldRenderer.isReadOnly) {
            spinnerScanNfc?.visibility = View.VISIBLE
            updateScanNfcLayoutConstraint()
        } else {
            hideSpinnerScanNfc()
        }
    }

    internal fun updateNfcLayoutVisibility() {
        // Guards calls made before initView assigns rootView, since the number renderer receives
        // this before init runs.
        if (::rootView.isInitialized) {

            if (nfcEnabledByIntegrator && nfcAdapterAvailable) {
                nfcChoiceLayout.visibility = View.VISIBLE
            } else {
                nfcChoiceLayout.visibility = View.GONE
            }
        }
    }

    internal fun updateScanNfcLayoutConstraint() {
        // Same guard as updateNfcLayoutVisibility, as hideSpinnerScanNfc and showSpinnerScanNfc
        // call this.
        if (::rootView.isInitialized) {
            // place the logos relative to the scan/NFC spinner when it is shown, else relative to the pan field
            val constrainst = if ((isNfcChoiceVisible() || isScanChoiceVisible()) &&
                spinnerScanNfc?.visibility == View.VISIBLE
            ) {
                ConstraintSet().apply {
                    clone(rootView)
                    connect(
                        R.id.payment_sdk_field_pan_logos_layout, ConstraintSet.TOP,
                        R.id.payment_sdk_spinnerScanNfc, ConstraintSet.BOTTOM
                    )
                }
            } else {
                ConstraintSet().apply {
                    clone(rootView)
                    connect(
                        R.id.payment_sdk_field_pan_logos_layout, ConstraintSet.TOP,
                        R.id.payment_sdk_panLinearLayout, ConstraintSet.BOTTOM
                    )
                }
            }
            // Each set starts from a clone of the current constraints, so applying it changes only
            // the logo row's top anchor.
            constrainst.applyTo(rootView)
        }
    }

    /**
     * Placed after every property initializer, so panRenderer and helpPopup exist before the views
     * are built; the help button stays hidden until showBrandChoice shows it.
     */
    init {
        this.initView()
        this.hideHelpButton()
    }

    companion object {
        private const val TAG = "PanLayoutRenderer"
    }
}
