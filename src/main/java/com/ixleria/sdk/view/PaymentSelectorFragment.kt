/*
 * Shows a bottom sheet listing saved card tokens, payment categories and, when the DNA carries a
 * Google Pay form, a Google Pay child fragment, then hands the user's choice to an
 * EngineHandlerListener. newInstance must run first, because it stores the config, DNA and
 * listener in companion fields that onCreateView reads to build the buttons. The closeWithCallback
 * flag decides whether a dismissal reports onPaymentCanceled: onResume sets it, while onPause and
 * forceClose clear it. Google Pay results and errors from the child fragment go straight on to the
 * same listener.
 */
package com.ixleria.sdk.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixleria.sdk.R
import com.ixleria.sdk.client.core.VADConfig
import com.ixleria.sdk.engine.EngineHandler
import com.ixleria.sdk.engine.EngineHandlerListener
import com.ixleria.sdk.exception.LyraException
import com.ixleria.sdk.model.dna.Category
import com.ixleria.sdk.model.dna.DNA
import com.ixleria.sdk.model.dna.Field
import com.ixleria.sdk.model.dna.Token
import com.ixleria.sdk.util.setSafeOnClickListener

import com.google.android.gms.wallet.PaymentData

/**
 * Implements GooglePayListener so the child GooglePayFragment can report its result, its errors
 * and its own recreation back to this sheet.
 */
internal class PaymentSelectorFragment : BottomSheetDialogFragment(), GooglePayListener {
    /**
     * Assigned only when a Google Pay form exists, either when the child is added or when a
     * restored child reports itself; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var googlePayFragment: GooglePayFragment

    /**
     * Whether dismissing the dialog reports a cancellation to the listener.
     */
    private var closeWithCallback = true

    /**
     * Counter appended to each token button's content description and incremented per button, so
     * the first token built gets 600 and the second 601.
     */
    private var tokenButtonTag = 600

    /**
     * Themed context that the button builders inflate through, so onCreateView must set it before
     * adding any buttons; onGooglePayFragmentRecreated replaces it with the child's context.
     */
    private lateinit var fragmentContext: Context

    companion object {
        const val TAG = "PaymentSelectorFragment"
        /**
         * These fields are shared by every instance, and a later newInstance call overwrites them
         * for all instances. Reading one before newInstance has run throws, which is why
         * hasListener exists for the error path.
         */
        private lateinit var listener: EngineHandlerListener
        private lateinit var dna: DNA
        private lateinit var vadConfig: VADConfig

        private fun hasListener(): Boolean = ::listener.isInitialized

        /**
         * Data goes into the companion fields rather than into a fragment arguments bundle, so the
         * returned fragment carries no state of its own.
         */
        internal fun newInstance(
            vadConfig: VADConfig, dna: DNA, engineHandlerListener: EngineHandlerListener
        ): PaymentSelectorFragment {
            val fragment = PaymentSelectorFragment()
            this.vadConfig = vadConfig
            this.dna = dna
            this.listener = engineHandlerListener
            return fragment
        }

        /**
         * Show listener of the selector's dialog (also PaymentSelectorShowListener): opens the
         * bottom sheet fully and lets a tap outside it close it from then on.
         */
        @JvmStatic
        fun expandBottomSheet(di: DialogInterface) {
            // The cast holds because onCreateDialog returns a PaymentSelectorDialog, and the !!
            // throws if the Material bottom sheet container is not found.
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            // onStart turns outside-tap cancelling off, and this listener turns it back on once
            // the sheet is shown and expanded.
            bottomSheetDialog.setCanceledOnTouchOutside(true)
        }
    }

    /**
     * Dialog type returned by onCreateDialog; it passes each touch event on to BottomSheetDialog's
     * handling.
     */
    class PaymentSelectorDialog(context: Context, themeResId: Int) :
        BottomSheetDialog(context, themeResId) {
        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            event.action
            return super.dispatchTouchEvent(event)
        }
    }

    /**
     * Categories are sorted by name as plain strings, so "creditCards" appears before "debitCards"
     * whatever order the DNA lists them in.
     */
    private fun addCategoriesButtons(layout: ConstraintLayout) {
        val flexBoxLayout: FlexboxLayout = layout.findViewById(R.id.categoryGrid)!!
        val sortedCategoryList = dna.categoryList.sortedBy {
            it.name
        }
        for (category in sortedCategoryList) {
            val categoryBtn = buildCategoryButton(category)
            flexBoxLayout.addView(categoryBtn)
        }
    }

    /**
     * The second condition stops a duplicate child from being added when the smartFormGrid
     * container already holds a restored fragment; that restored child is picked up through
     * onGooglePayFragmentRecreated instead.
     */
    private fun addGooglePayButton() {
        if (dna.googlePayForm != null && childFragmentManager.findFragmentById(R.id.smartFormGrid) == null) {
            googlePayFragment = GooglePayFragment.newInstance(dna, this)
            val googlePayTransaction =
                childFragmentManager.beginTransaction()
            googlePayTransaction.add(R.id.smartFormGrid, googlePayFragment)
            // commit schedules the transaction and does not run it at once, so findFragmentById
            // sees the child only after it executes.
            googlePayTransaction.commit()
        }
    }

    private fun addTokensButtons(layout: ConstraintLayout) {
        val flexBoxLayout: FlexboxLayout = layout.findViewById(R.id.tokenGrid)!!
        // Tokens keep the DNA's order, unlike categories, which are sorted.
        for (token in dna.tokenList) {
            val tokenBtn = buildTokenButton(token)
            flexBoxLayout.addView(tokenBtn)
        }
    }

    private fun buildCategoryButton(category: Category): View {
        val categoryBtn =
            LayoutInflater.from(fragmentContext)
                .inflate(R.layout.payment_sdk_category_btn, null) as FrameLayout
        val categoryTextView: TextView = categoryBtn.findViewById(R.id.categoryBtnTxt)!!
        // The string resource name is built from the category name, so "creditCards" looks up
        // payment_sdk_field_category_creditCards_label. If no such string exists, getIdentifier
        // returns 0 and getText throws, which onCreateView catches.
        val textFieldId = fragmentContext.resources.getIdentifier(
            "payment_sdk_field_category_${category.name}_label", "string",
            context?.packageName
        )
        categoryTextView.text = fragmentContext.resources.getText(textFieldId)
        // Replaces the TextView id with one of three fixed ids. Any name other than the two known
        // ones maps to the combined debit/credit id.
        categoryTextView.id = getId(category.name)
        categoryTextView.contentDescription = category.name

        categoryBtn.setSafeOnClickListener {
            listener.onCategorySelected(category)
        }
        return categoryBtn
    }

    private fun buildTokenButton(token: Token): View {
        val tokenBtn =
            LayoutInflater.from(fragmentContext)
                .inflate(R.layout.payment_sdk_token_btn, null) as FrameLayout
        val toKenTextView: TextView = tokenBtn.findViewById(R.id.tokenBtnTxt)!!
        // first throws if the card has no PAN field. The label then shows four bullets and the
        // last four characters, so a value ending in 1234 reads "•••• 1234".
        val panField = token.card.fieldList.first { it.getType() == Field.Type.PAN }
        toKenTextView.text = "\u2022\u2022\u2022\u2022 " + panField.getDefaultValue()!!.takeLast(4)
        val brandView: ImageView = tokenBtn.findViewById(R.id.brandView)!!
        brandView.setImageResource(token.card.brand.getDrawableId())
        // For example, the first button's description is the localized label followed directly by
        // 600.
        tokenBtn.contentDescription =
            "${getString(R.string.payment_sdk_content_desc_button_token_id)}${tokenButtonTag++}"

        tokenBtn.setSafeOnClickListener {
            listener.onTokenSelected(token)
        }
        return tokenBtn
    }

    /**
     * Any category name except "creditCards" and "debitCards" falls through to the combined id.
     */
    private fun getId(categoryName: String): Int = when (categoryName) {
        "creditCards" -> R.id.payment_sdk_category_credit
        "debitCards" -> R.id.payment_sdk_category_debit
        else -> R.id.payment_sdk_category_debit_credit
    }

    /**
     * This method is used to make the navigation bar white on API 27 (O_MR1) and above
     */
    private fun setWhiteNavigationBar(dialog: Dialog) {
        // The first layer has no colour set. The white layer is inset from the top by the display
        // height, so it paints only the part of the window below that height.
        val window = dialog.window
        if (window != null) {
            val metrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(metrics)

            val dimDrawable = GradientDrawable()

            val navigationBarDrawable = GradientDrawable()
            navigationBarDrawable.shape = GradientDrawable.RECTANGLE
            navigationBarDrawable.setColor(Color.WHITE)

            val layers = arrayOf<Drawable>(dimDrawable, navigationBarDrawable)

            val windowBackground = LayerDrawable(layers)
            windowBackground.setLayerInsetTop(1, metrics.heightPixels)

            window.setBackgroundDrawable(windowBackground)
        }
    }

    /**
     * Clearing the flag before dismiss keeps onDismiss from reporting a cancellation, so callers
     * decide for themselves whether to report one.
     */
    internal fun forceClose() {
        closeWithCallback = false
        dismiss()
    }

    /**
     * theme is the fragment's own dialog theme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return PaymentSelectorDialog(
            requireContext(),
            theme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            // A non-null bundle means the fragment was recreated, so the flag is restored and the
            // listener receives the new instance.
            if (savedInstanceState != null) {
                closeWithCallback = true
                listener.onPaymentSelectorFragmentRecreated(this)
            }
            // A themeResId of -1 means no theme was supplied, so the SDK's default style is used.
            val themeId =
                if (EngineHandler.themeResId != -1) EngineHandler.themeResId else R.style.PaymentSdkTheme
            fragmentContext = ContextThemeWrapper(activity, themeId)
            val layout = inflater
                .cloneInContext(fragmentContext)
                .inflate(
                    R.layout.payment_sdk_category_choice_layout,
                    container,
                    false
                ) as ConstraintLayout

            // When saved tokens exist, the token section is shown and the category heading is
            // retitled as "other" payment methods.
            if (dna.tokenList.isNotEmpty()) {
                val llTokenFrame: LinearLayout =
                    layout.findViewById(R.id.tokenFrameLayout)!!
                llTokenFrame.visibility = View.VISIBLE
                val categoryText: TextView = layout.findViewById(R.id.categoryText)!!
                categoryText.text =
                    fragmentContext.getString(R.string.payment_sdk_other_payment_methods_title_label)
            } else {
                val llTokenFrame: LinearLayout =
                    layout.findViewById(R.id.tokenFrameLayout)!!
                llTokenFrame.visibility = View.GONE
            }

            // Runs even with no tokens; an empty list simply adds no buttons.
            addTokensButtons(layout)

            addCategoriesButtons(layout)

            addGooglePayButton()

            // Expands the bottom sheet fully once the dialog is shown
            dialog!!.setOnShowListener { di -> expandBottomSheet(di) }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setWhiteNavigationBar(dialog!!)
            }
            return layout
        } catch (e: RuntimeException) {
            // Any RuntimeException while building the view, such as a missing string, a missing
            // PAN field or an uninitialized companion field, closes the sheet without a callback.
            // It then reports a single cancellation if a listener exists, and the method returns a
            // null view.
            forceClose()
            if (hasListener()) listener.onPaymentCanceled()
        }
        return null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener is read here without the hasListener check, so it must already be set.
        if (closeWithCallback) listener.onPaymentCanceled()
        super.onDismiss(dialog)
    }

    override fun onGooglePayFragmentRecreated(googlePayFragment: GooglePayFragment) {
        this.googlePayFragment = googlePayFragment
        fragmentContext = googlePayFragment.requireContext()
    }

    override fun onGooglePaySelected(paymentData: PaymentData, agreementUUid: String) {
        listener.onGooglePaySelected(paymentData, agreementUUid)
    }

    override fun onPause() {
        super.onPause()
        // Cleared so that a dismissal while paused, for example when the host goes away, reports
        // no cancellation.
        closeWithCallback = false
    }

    override fun onPaymentError(lyraException: LyraException) {
        listener.onPaymentError(lyraException)
    }

    override fun onResume() {
        super.onResume()
        // Restores cancellation reporting once the sheet is in the foreground again.
        closeWithCallback = true
    }


    override fun onStart() {
        super.onStart()
        // super.onStart shows the dialog, and outside taps are then disabled until
        // expandBottomSheet enables them again.
        dialog!!.setCanceledOnTouchOutside(false)
    }
}
