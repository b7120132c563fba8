package com.ixleria.sdk.engine.paymentForm.renderer

import android.content.Context
import android.widget.LinearLayout
import com.ixleria.sdk.R
import com.ixleria.sdk.engine.paymentForm.Binder
import com.ixleria.sdk.engine.paymentForm.renderer.core.AbstractLayoutRenderer
import com.ixleria.sdk.engine.paymentForm.renderer.core.AbstractRenderer
import com.ixleria.sdk.engine.paymentForm.renderer.core.HelpPopup
import com.ixleria.sdk.model.dna.Field
import com.ixleria.sdk.util.GraphicUtil

/**
 * Lays out the CVV input and its help button side by side in a fixed-width horizontal row. The CVV
 * renderer serves as this layout's field renderer and answers its focus queries. cvvRenderer must
 * be created before the HelpPopup, because fieldRenderer reads cvvRenderer and is passed to the
 * popup.
 */
class CVVLayoutRenderer(context: Context, binder: Binder, field: Field)
    : AbstractLayoutRenderer(context) {

    var cvvRenderer: CVVRenderer
    var helpPopup: HelpPopup

    override val fieldRenderer: AbstractRenderer get() = cvvRenderer

    init {
        orientation = LinearLayout.HORIZONTAL
        layoutParams = LinearLayout.LayoutParams(
                GraphicUtil.getDimension(context, R.dimen.payment_sdk_cvv_field_width),
                LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // CVV Field
        cvvRenderer = CVVRenderer(context, binder, field)
        addView(cvvRenderer.view)
        // Right padding reserves room for the help button's enlarged touch area.
        setPadding(0, 0, GraphicUtil.getDimension(context, R.dimen.payment_sdk_help_button_increased_area), 0)

        // Help Popup
        helpPopup = HelpPopup(context, fieldRenderer, R.id.payment_sdk_cvv_help_button)
        addView(helpPopup.button)
        // Called after the button has been added to this layout, which is passed in.
        helpPopup.increaseButtonHitArea(this)
    }

    override fun hasFocus(): Boolean {
        return fieldRenderer.hasFocus()
    }
}
