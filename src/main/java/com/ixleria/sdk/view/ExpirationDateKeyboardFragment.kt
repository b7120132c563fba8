/*
 * Shows a bottom-anchored picker with a month grid and a year grid, and writes each tap into an
 * ExpirationDateRenderer. The caller must set renderer and customContext before the fragment is
 * shown, because onViewCreated builds both adapters, greys the months already past this year,
 * lists 31 years from the current one, and then restores the renderer's existing value. A tap goes
 * from the adapter's click handler to the fragment's listener, which stores the month or year,
 * greys the cells in the other grid that would conflict, and dismisses the picker once the
 * renderer reports completion. The window is non-modal and watches outside touches, and it hands
 * those touches to the renderer.
 */
package com.ixleria.sdk.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.core.content.ContextCompat
import com.ixleria.sdk.R
import com.ixleria.sdk.databinding.PaymentSdkExpirationDateKeyboardBinding
import com.ixleria.sdk.engine.paymentForm.renderer.ExpirationDateRenderer
import com.ixleria.sdk.util.GraphicUtil
import com.ixleria.sdk.util.setSafeOnClickListener
import java.util.Calendar

/**
 * customContext is lateinit and read in onViewCreated, and the listeners dereference renderer with
 * !!, so both must be assigned before show.
 */
internal class ExpirationDateKeyboardFragment : DialogFragment() {
    internal lateinit var customContext: Context
    private lateinit var monthAdapter: ExpirationDateItemAdapter
    private lateinit var yearAdapter: ExpirationDateItemAdapter

    internal var renderer: ExpirationDateRenderer? = null

    /**
     * Captured once at construction, so year position p always means currentYear + p.
     */
    private val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Position 0 is the current year, the only year a past month can rule out.
     */
    private val yearToDisable = listOf(0)
    /**
     * Calendar.MONTH is zero-based, so in May this is 4 and positions 0 to 3 (January to April)
     * count as past.
     */
    private val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
    /**
     * Filled once in onViewCreated with the zero-based positions of the months already past in the
     * current year.
     */
    private val monthsToDisable = mutableListOf<Int>()
    /**
     * The year loop runs 0..supportedYearsCount inclusive, so the grid holds 31 years.
     */
    private val supportedYearsCount = 30

    private var paymentSdkExpirationDateKeyboardBinding: PaymentSdkExpirationDateKeyboardBinding? = null

    /**
     * The grid position is zero-based and the renderer stores 1 to 12. If that month has already
     * passed this year, the current year is greyed out.
     */
    private var onMonthClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
        renderer!!.month = position + 1
        disableYearIfNeeded(position)

        checkAndChangeFocus()
    }

    /**
     * For example, with currentYear 2024, position 3 stores 2027. Choosing position 0 greys the
     * past months.
     */
    private var onYearClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
        renderer!!.year = currentYear + position
        disableMonthsIfNeeded(position)

        checkAndChangeFocus()
    }

    /**
     * isShown is cleared before dismiss so the renderer knows the keyboard is gone before focus
     * moves to the next view.
     */
    private fun checkAndChangeFocus() {
        if (renderer!!.isCompleted) {
            renderer!!.isShown = false
            dismiss()

            renderer!!.focusNextView()
        }
    }

    /**
     * Only the current year restricts months. Any later year clears the restriction by passing an
     * empty list.
     */
    private fun disableMonthsIfNeeded(yearPosition: Int) {
        if (yearPosition == 0) {
            monthAdapter.setDisabled(monthsToDisable)
        } else {
            monthAdapter.setDisabled(mutableListOf())
        }
    }

    /**
     * This mirrors disableMonthsIfNeeded: a month in monthsToDisable greys the current-year cell,
     * and any other month clears it.
     */
    private fun disableYearIfNeeded(monthPosition: Int) {
        if (monthsToDisable.contains(monthPosition)) {
            yearAdapter.setDisabled(yearToDisable)
        } else {
            yearAdapter.setDisabled(mutableListOf())
        }
    }

    /**
     * This is valid only between onCreateView and onDestroyView, and the !! throws outside that
     * span.
     */
    private val binding: PaymentSdkExpirationDateKeyboardBinding
        get() = paymentSdkExpirationDateKeyboardBinding!!

    @SuppressLint("SetTextI18n")
    private fun initSelectedValues() {
        val expirationDateValue = renderer!!.value
        // With no slash nothing is preselected and no cells are greyed.
        if (!expirationDateValue.contains("/")) {
            return
        }

        val member = expirationDateValue.split("/")
        val month = member[0]
        val year = member[1]

        // Either part may be blank. For example, "03/" selects month position 2 and leaves the
        // year grid unselected. A non-numeric part makes toInt throw.
        if (month.isNotBlank()) {
            monthAdapter.setSelected(month.toInt() - 1)
            disableYearIfNeeded(month.toInt() - 1)
        }

        if (year.isNotBlank()) {
            // With currentYear 2024, a year of "2026" selects position 2. A two-digit year would
            // give a negative position, which setSelected does not reject.
            yearAdapter.setSelected(year.toInt() - currentYear)
            disableMonthsIfNeeded(year.toInt() - currentYear)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel clears isShown in the same way that completing a date does in
        // checkAndChangeFocus.
        renderer!!.isShown = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The soft keyboard on the renderer's view is hidden first so the two keyboards do not
        // overlap. super.onCreate receives null, so any saved fragment state is not used.
        renderer?.let { GraphicUtil.closeSoftKeyboard(it.view) }
        super.onCreate(null)
        setStyle(STYLE_NORMAL, R.style.PaymentSdkFullScreenDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a renderer a plain Dialog is returned, and onViewCreated then dismisses it.
        val renderer = renderer ?: return super.onCreateDialog(savedInstanceState)
        return ExpirationDateDialog(requireActivity(), theme, renderer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        paymentSdkExpirationDateKeyboardBinding = null
    }

    /**
     * Nothing is written, since renderer and customContext are plain fields that no bundle
     * carries.
     */
    override fun onSaveInstanceState(outState: Bundle) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This catches a fragment that was recreated without its renderer being reassigned.
        if (dialog == null || renderer == null) {
            dismissAllowingStateLoss()
            return
        }

        with(dialog!!) {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            window?.setGravity(Gravity.BOTTOM)
            // The final height comes from a dimension resource, and the dialog is pinned to the
            // bottom of the screen.
            val keyboardHeight = customContext.resources.getDimension(R.dimen.payment_sdk_expiration_date_keyboard_height)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight.toInt())
            window?.attributes?.windowAnimations = R.style.PaymentSdkExpirationDateKeyboardAnimations
            // NOT_TOUCH_MODAL lets touches outside the window reach the views behind it.
            // WATCH_OUTSIDE_TOUCH delivers ACTION_OUTSIDE to ExpirationDateDialog.onTouchEvent.
            window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            window?.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
        }

        monthAdapter = ExpirationDateItemAdapter(
            customContext,
            MONTHS,
            onMonthClickListener,
            resources.getString(R.string.payment_sdk_content_desc_expirationDateMonth)
        )
        binding.expirationMonthGridView.adapter = monthAdapter

        // The number of past months equals the zero-based current month, so in January nothing is
        // added.
        val monthsToDisableCount = currentMonth
        for (i in 0 until monthsToDisableCount) {
            monthsToDisable.add(i)
        }

        val years = mutableListOf<String>()
        for (i in 0..(supportedYearsCount)) {
            years.add((currentYear + i).toString())
        }

        yearAdapter = ExpirationDateItemAdapter(
            customContext,
            years,
            onYearClickListener,
            resources.getString(R.string.payment_sdk_content_desc_expirationDateYear)
        )
        binding.expirationYearGridView.adapter = yearAdapter
        // This must run after both adapters are assigned, because it calls setSelected and
        // setDisabled on each.
        initSelectedValues()
    }

    override fun show(
        manager: FragmentManager,
        tag: String?
    ) {
        // FragmentManager throws IllegalStateException, for example when committing after state is
        // saved. The caller continues and no picker appears.
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // Failures to show the keyboard are ignored
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        // The superclass result is discarded. The layout always comes from the view binding.
        super.onCreateView(inflater, container, savedInstanceState)
        paymentSdkExpirationDateKeyboardBinding = PaymentSdkExpirationDateKeyboardBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    /**
     * A Dialog subclass that forwards outside touches to the renderer and returns false, leaving
     * the event unconsumed.
     */
    internal class ExpirationDateDialog(
        customContext: Context,
        themeResId: Int,
        private val renderer: ExpirationDateRenderer
    ) :
        Dialog(customContext, themeResId) {
        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                renderer.closeWhenClickOutside()
            }
            return false
        }
    }

    /**
     * An adapter that keeps one selected position and a list of disabled positions. Each change
     * calls notifyDataSetChanged, so the grid rebinds every cell through getView.
     */
    internal class ExpirationDateItemAdapter(
        private val customContext: Context,
        objects: List<String>,
        private val onClickListener: AdapterView.OnItemClickListener,
        private val contentDescription: String
    ) :
        ArrayAdapter<String>(customContext, R.layout.payment_sdk_expiration_date_keyboard_item, objects) {
        private var mDisabledPositions: List<Int> = mutableListOf()
        private var mSelectedPosition = -1
        /**
         * A rounded rectangle with eight equal corner radii. It is tinted with the theme's
         * PaymentSDK_PrimaryColor when that attribute resolves, and otherwise with the library
         * colour.
         */
        private val mSelectedItemBackground = run {
            val radius = GraphicUtil.getDimension(
                customContext,
                R.dimen.payment_sdk_expiration_date_item_selected_background_radius
            ).toFloat()
            ShapeDrawable(
                RoundRectShape(
                    floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                    null,
                    null
                )
            ).apply {
                val value = TypedValue()
                setColorFilter(
                    if (customContext.theme.resolveAttribute(R.attr.PaymentSDK_PrimaryColor, value, true)) {
                        value.data
                    } else {
                        ContextCompat.getColor(customContext, R.color.payment_sdk_PrimaryColor)
                    },
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }

        private fun isHapticFeedbackEnabled(): Boolean {
            // A missing setting defaults to 0, which counts as disabled.
            return Settings.System.getInt(
                customContext.contentResolver,
                Settings.System.HAPTIC_FEEDBACK_ENABLED,
                0
            ) != 0
        }

        @SuppressLint("SetTextI18n")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            val textView = view as TextView
            // Cells can be recycled, so the enabled state and colour are reset on every bind
            // before the branches below.
            textView.isEnabled = true

            textView.contentDescription = "$contentDescription ${textView.text}"

            when (mSelectedPosition) {
                // The selected cell is highlighted without consulting the disabled list, so it
                // stays enabled even if its position is listed as disabled.
                position -> {
                    textView.background = mSelectedItemBackground
                }

                else -> {
                    textView.setBackgroundResource(android.R.color.transparent)
                    if (mDisabledPositions.contains(position)) {
                        textView.isEnabled = false
                        textView.setTextColor(
                            ContextCompat.getColor(
                                customContext,
                                R.color.payment_sdk_expiration_date_keyboard_disable_text
                            )
                        )
                    } else {
                        textView.setTextColor(
                            ContextCompat.getColor(
                                customContext,
                                R.color.payment_sdk_expiration_date_keyboard_title_text
                            )
                        )
                    }
                }
            }
            // The listener is reattached on each bind so that it captures this cell's position.
            // The selection is updated before the fragment listener runs, so the highlight shows
            // at once. The parent is passed as null because the fragment's listeners ignore it.
            textView.setSafeOnClickListener {
                mSelectedPosition = position
                notifyDataSetChanged()
                if (isHapticFeedbackEnabled()) {
                    it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                }
                onClickListener.onItemClick(null, it, position, position.toLong())
            }
            return textView
        }

        /**
         * The list replaces the previous one rather than merging with it, so an empty list clears
         * every greyed cell.
         */
        internal fun setDisabled(disabledPositions: List<Int>) {
            mDisabledPositions = disabledPositions
            notifyDataSetChanged()
        }

        /**
         * The initial value of -1 means no selection. The position is not range-checked, and an
         * out-of-range value simply matches no cell.
         */
        internal fun setSelected(position: Int) {
            mSelectedPosition = position
            notifyDataSetChanged()
        }
    }

    companion object {
        const val TAG = "ExpirationDateKeyboardFragment"

        /**
         * The month grid's items, written as in the expiry date ("01" is January), so a month's
         * position is its number less one.
         */
        private val MONTHS = listOf("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12")
    }
}
