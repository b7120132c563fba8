/*
 * Supplies spinner rows for installment items, showing each item's value text rather than its
 * toString. Dropdown rows get a fixed height and a highlight on selectedItemPosition, which the
 * owning renderer sets when a row is chosen. The closed spinner shows a new FontFitTextView
 * instead. That view shrinks its font by binary search until the text fits the width it is
 * measured with.
 */
package com.ixleria.sdk.engine.paymentForm.renderer

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.ixleria.sdk.R
import com.ixleria.sdk.model.dna.Item
import com.ixleria.sdk.util.GraphicUtil

internal class InstallmentItemAdapter(context: Context, private val items: List<Item>) :
    ArrayAdapter<Item>(context, android.R.layout.simple_spinner_item, items) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    /**
     * -1 matches no position, so no dropdown row is highlighted until a selection is stored.
     */
    internal var selectedItemPosition = -1

    private fun buildView(view: TextView, position: Int): View {
        // Replaces the text that ArrayAdapter already filled in, so every row shows Item.value.
        view.text = items[position].value
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.height = GraphicUtil.getDimension(context, R.dimen.payment_sdk_list_item_dropview_height)
        view.gravity = Gravity.CENTER_VERTICAL
        if (selectedItemPosition == position) {
            view.setBackgroundColor(
                ContextCompat.getColor(
                    context, R.color.payment_sdk_listrenderer_selected_item
                )
            )
        } else {
            // Clearing the background matters because a recycled row may still carry an earlier
            // highlight.
            view.background = null
        }
        return buildView(view, position)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val super_view = super.getView(position, convertView, parent) as TextView
        // A fresh view is created on every call, so convertView is never reused for the closed
        // spinner. Only top, right and bottom padding come from the standard row, while the left
        // padding comes from the SDK dimension.
        val view = FontFitTextView(context)
        view.setPadding(
            GraphicUtil.getDimension(context, R.dimen.payment_sdk_list_item_left_padding),
            super_view.paddingTop,
            super_view.paddingRight,
            super_view.paddingBottom
        )

        return buildView(view, position)
    }

    class FontFitTextView : AppCompatTextView {
        private var mTestPaint: Paint = Paint()
        private var maxSize = 45f

        ////////
        // Override 2 kind of constructors
        ////////
        constructor(context: Context) : super(context) {
            initialise()
        }

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            initialise()
        }

        private fun initialise() {
            mTestPaint.set(this.paint)
        }

        private fun refitText(text: String, textWidth: Int) {
            if (textWidth <= 0) return

            // Only the area inside the padding has to hold the text.
            val targetWidth: Int = textWidth - this.paddingLeft - this.paddingRight

            mTestPaint.set(this.paint)

            // Each step halves the gap between lo and maxSize until it is at most 0.5 px. A size
            // whose measured width reaches the target becomes the new upper bound, and any other
            // size becomes the new lower bound. lo, the largest size seen to fit (or 2 px), is
            // applied. Because maxSize is a field, every later search starts below the bound the
            // previous search left.
            var lo = 2f
            val threshold = 0.5f

            // Binary search on the text size; the upper bound is kept in maxSize
            while ((maxSize - lo) > threshold) {
                val size: Float = (maxSize + lo) / 2
                mTestPaint.textSize = size
                if (mTestPaint.measureText(text) >= targetWidth) maxSize = size else lo = size
            }

            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, lo)
        }

        ////////
        // Get parents width and apply it to this view.
        ////////
        public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // Takes the spec's width as the available width whatever its mode, and keeps the
            // height that super measured.
            val parent_width: Int = MeasureSpec.getSize(widthMeasureSpec)
            val h: Int = this.measuredHeight
            refitText(this.text.toString(), parent_width)
            this.setMeasuredDimension(parent_width, h)
        }

        public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            // Only a width change can alter the fit, so height changes skip the refit.
            if (w != oldw) {
                refitText(this.text.toString(), w)
            }
        }

        public override fun onTextChanged(text: CharSequence, start: Int, before: Int, after: Int) {
            // Before the first layout the width is 0, so refitText returns at once and the size is
            // set later by onMeasure or onSizeChanged.
            refitText(text.toString(), this.width)
        }
    }
}
