/*
 * Adapts a list of items for a spinner that chooses how long to delay the first installment,
 * labelling each item by its key. The closed spinner shows a FontFitTextView that shrinks its text
 * to fit the width. Dropdown rows get a fixed height and highlight the row at
 * selectedItemPosition. That position is set from outside, and its default of -1 highlights no
 * row.
 */
package com.ixleria.sdk.engine.paymentForm.renderer

import android.content.Context
import android.graphics.Color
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

class FirstInstallmentDelayItemAdapter(context: Context, internal val items: List<Item>)
    : ArrayAdapter<Item>(context, android.R.layout.simple_spinner_item, items) {

    internal var selectedItemPosition = -1

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    private fun buildView(view: TextView, position: Int): View {
        val key = items[position].key
        val value = items[position].value

        // Key 0 gives the no-delay text and key 1 the single-delay text. Any other key, for
        // example 2, gives the N-delay text with the item's value formatted into it.
        when (key.toInt()) {
            0 -> view.text = context.getString(R.string.payment_sdk_first_installment_no_delay)
            1 -> view.text = context.getString(R.string.payment_sdk_first_installment_1_delay)
            else -> view.text = context.getString(R.string.payment_sdk_first_installment_N_delay, value)
        }

        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView

        view.height = GraphicUtil.getDimension(context, R.dimen.payment_sdk_list_item_dropview_height)
        view.gravity = Gravity.CENTER_VERTICAL

        // The background is reset on every call because recycled rows would otherwise keep an
        // earlier highlight.
        if (selectedItemPosition == position) {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.payment_sdk_listrenderer_selected_item))
        } else {
            view.setBackgroundColor(Color.TRANSPARENT)
        }

        return buildView(view, position)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The view from super is used only for its padding. A new FontFitTextView is built and
        // returned on each call, with its left padding taken from a dimension and the other sides
        // copied.
        val view = super.getView(position, convertView, parent) as TextView

        val autoFitTextView = FontFitTextView(context)
        autoFitTextView.setPadding(GraphicUtil.getDimension(context, R.dimen.payment_sdk_list_item_left_padding), view.paddingTop, view.paddingRight, view.paddingBottom)

        return buildView(autoFitTextView, position)
    }

    class FontFitTextView : AppCompatTextView {

        private var mTestPaint: Paint = Paint()
        private var maxSize: Float = 45.0f

        constructor(context: Context?) : super(context!!) {
            initialise()
        }

        constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
            initialise()
        }

        private fun initialise() {
            mTestPaint.set(this.paint)
        }

        // Binary search for the largest text size that fits in the available width
        private fun refitText(text: String, textWidth: Int) {
            // A width of 0, as before layout, skips fitting.
            if (textWidth > 0) {
                val availableWidth = textWidth - this.paddingLeft - this.paddingRight

                // The current paint is copied so measurements use the view's own typeface and
                // settings.
                mTestPaint.set(this.paint)

                var minSize = 2f
                while (maxSize - minSize > 0.5f) {
                    val middle = (maxSize + minSize) / 2
                    mTestPaint.textSize = middle
                    if (mTestPaint.measureText(text) >= availableWidth) {
                        maxSize = middle
                    } else {
                        minSize = middle
                    }
                }

                // The size is applied in pixels because it was measured in pixels.
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize)
            }
        }

        /**
         * After the normal measure, the width is forced to the spec's size and the measured height
         * is kept. The text is refitted to that width.
         */
        public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
            val height = measuredHeight
            refitText(text.toString(), parentWidth)
            this.setMeasuredDimension(parentWidth, height)
        }

        public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            // Only a change in width triggers a refit.
            if (w != oldw) {
                refitText(text.toString(), w)
            }
        }

        /**
         * Each text change refits to the current width, which is skipped while the width is still
         * 0.
         */
        public override fun onTextChanged(text: CharSequence, start: Int, before: Int, after: Int) {
            refitText(text.toString(), width)
        }
    }
}
