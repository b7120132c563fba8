package com.ixleria.sdk.engine.paymentForm.renderer

import android.content.Context
import android.view.ViewGroup
import com.ixleria.sdk.R
import com.ixleria.sdk.engine.paymentForm.Binder
import com.ixleria.sdk.engine.paymentForm.renderer.core.AbstractListRenderer
import com.ixleria.sdk.model.dna.Field
import com.ixleria.sdk.util.GraphicUtil

/**
 * Renders a single value spinner. Acts as dropdown button which shows a list of values
 * when clicked. ListRenderer is represented by a Spinner.
 *
 *
 * Values in field are used to render adapter which populate the spinner.
 */
internal class ListRenderer(context: Context, binder: Binder, field: Field) :
    AbstractListRenderer(context, binder, field) {
    /**
     * Uses the same accessibility description as the installments renderer.
     */
    override fun getContentDescription(): String {
        return view.context.getString(R.string.payment_sdk_content_desc_installments)
    }

    init {
        // Unlike the other list renderers, the id is set before initRenderer runs.
        setId()
        initRenderer()

        // The right margin leaves room for the help button's enlarged touch area next to the
        // spinner.
        val mLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        mLayoutParams.setMargins(
            0,
            0,
            GraphicUtil.getDimension(context, R.dimen.payment_sdk_help_button_increased_area),
            0
        )
        view.requestLayout()
    }
}
