package com.ixleria.sdk.engine.paymentForm.renderer.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixleria.sdk.R
import com.ixleria.sdk.util.GraphicUtil

/**
 * A dropdown in the form's material look: an underline ([thickness] dp, [thicknessError] dp while
 * an [error] shows), a floating label above the chosen value, the error text below it and an arrow
 * of [arrowSize] px on the right.
 *
 * While [hint] is set, the adapter is shown behind a hint row at position 0, so every adapter
 * position is shifted by one; the hint row is offered in the dropdown only when
 * [isDropDownHintViewDisplayed].
 */
class MaterialSpinner(context: Context) : Spinner(context, MODE_DROPDOWN) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arrowPath = Path()
    private var floatingLabelColor = Color.GRAY
    private val underlineColor = Color.GRAY
    private val errorColor = ContextCompat.getColor(context, R.color.payment_sdk_input_error_message)
    private val labelHeight = GraphicUtil.dpToPx(context, 16f).toInt()
    private val errorHeight = GraphicUtil.dpToPx(context, 18f).toInt()

    /** Underline thickness in dp while no error shows. */
    var thickness = 1f
        set(value) {
            field = value
            invalidate()
        }

    /** Underline thickness in dp while an error shows. */
    var thicknessError = 1f
        set(value) {
            field = value
            invalidate()
        }

    /** Size in px of the dropdown arrow; 0 hides it. */
    var arrowSize = GraphicUtil.dpToPx(context, 12f)
        set(value) {
            field = value
            invalidate()
        }

    /** Text size in px of the hint row and of the floating label. */
    var hintTextSize = GraphicUtil.dpToPx(context, 14f).toInt()
        set(value) {
            field = value
            invalidate()
        }

    var hint: CharSequence? = null
        set(value) {
            field = value
            hintAdapter?.notifyDataSetChanged()
            invalidate()
        }

    var error: CharSequence? = null
        set(value) {
            field = value
            invalidate()
        }

    var isDropDownHintViewDisplayed = false
        private set

    private var hintAdapter: HintAdapter? = null

    init {
        setWillNotDraw(false)
        setPadding(0, labelHeight, 0, errorHeight)
    }

    fun setIsDropDownHintViewDisplayed(displayed: Boolean) {
        isDropDownHintViewDisplayed = displayed
        hintAdapter?.notifyDataSetChanged()
    }

    fun setFloatingLabelColor(color: Int) {
        floatingLabelColor = color
        invalidate()
    }

    override fun setAdapter(adapter: SpinnerAdapter?) {
        hintAdapter = adapter?.let { HintAdapter(it) }
        super.setAdapter(hintAdapter)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val density = resources.displayMetrics.density
        val hasError = error != null
        val lineY = (height - errorHeight).toFloat()

        paint.style = Paint.Style.FILL
        paint.color = if (hasError) errorColor else underlineColor
        val lineHeight = (if (hasError) thicknessError else thickness) * density
        canvas.drawRect(0f, lineY - lineHeight, width.toFloat(), lineY, paint)

        if (arrowSize > 0f) {
            val centerY = (labelHeight + lineY) / 2
            val right = width - paddingRight - arrowSize / 2
            arrowPath.reset()
            arrowPath.moveTo(right - arrowSize, centerY - arrowSize / 4)
            arrowPath.lineTo(right, centerY - arrowSize / 4)
            arrowPath.lineTo(right - arrowSize / 2, centerY + arrowSize / 4)
            arrowPath.close()
            paint.color = floatingLabelColor
            canvas.drawPath(arrowPath, paint)
        }

        textPaint.textSize = hintTextSize * 0.85f
        // The label floats once a real item (not the hint row) is chosen.
        val label = hint
        if (!label.isNullOrEmpty() && selectedItemPosition > 0) {
            textPaint.color = floatingLabelColor
            canvas.drawText(label.toString(), 0f, labelHeight - textPaint.descent(), textPaint)
        }
        if (!error.isNullOrBlank()) {
            textPaint.color = errorColor
            canvas.drawText(error.toString(), 0f, lineY - textPaint.ascent() + 2 * density, textPaint)
        }
    }

    /**
     * Puts the hint row before the wrapped adapter's rows while [hint] is set.
     */
    private inner class HintAdapter(private val wrapped: SpinnerAdapter) : BaseAdapter() {

        init {
            wrapped.registerDataSetObserver(object : android.database.DataSetObserver() {
                override fun onChanged() = notifyDataSetChanged()
                override fun onInvalidated() = notifyDataSetInvalidated()
            })
        }

        private val shift: Int
            get() = if (hint != null) 1 else 0

        override fun getCount() = wrapped.count + shift

        /** The hint row has no item: null. */
        override fun getItem(position: Int): Any? =
            if (position < shift) null else wrapped.getItem(position - shift)

        override fun getItemId(position: Int): Long =
            if (position < shift) -1L else wrapped.getItemId(position - shift)

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
            if (position < shift) hintView(parent, false)
            else wrapped.getView(position - shift, null, parent)

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
            if (position < shift) hintView(parent, true)
            else wrapped.getDropDownView(position - shift, null, parent)

        private fun hintView(parent: ViewGroup, dropDown: Boolean): View {
            val view = TextView(parent.context)
            view.text = hint
            view.setTextColor(floatingLabelColor)
            view.textSize = hintTextSize / resources.displayMetrics.scaledDensity
            view.setPadding(0, 0, 0, 0)
            // In the dropdown the hint row shows only for optional fields, as the "no choice" row.
            if (dropDown && !isDropDownHintViewDisplayed) {
                view.visibility = View.GONE
                view.height = 0
            }
            return view
        }
    }
}
