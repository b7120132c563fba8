/*
 * Configures a text renderer for CVV entry. The input is numeric with password variation, the view
 * takes weight 0.35 in its row, and validation is automatic. The help layout is chosen from the
 * card brand held in cardName.
 */
package com.ixleria.sdk.engine.paymentForm.renderer

import android.content.Context
import android.text.InputType
import android.widget.LinearLayout
import com.ixleria.sdk.R
import com.ixleria.sdk.engine.paymentForm.Binder
import com.ixleria.sdk.engine.paymentForm.renderer.core.AbstractTextRenderer
import com.ixleria.sdk.model.Brand
import com.ixleria.sdk.model.BrandEnum
import com.ixleria.sdk.model.dna.Field

class CVVRenderer(context: Context, binder: Binder, field: Field) : AbstractTextRenderer(context, binder, field) {

    /**
     * Null until set from outside. While it is null, the generic CVV help layout is used.
     */
    var cardName: Brand? = null

    override val autoValidated = true

    init {
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.weight = 0.35f
        view.layoutParams = params
        setId()
        inputView.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
    }

    /**
     * After the parent closes the help, focus is cleared and then requested on the view. The
     * cursor is moved to the end of the text, so typing continues after the digits already
     * entered.
     */
    override fun closeHelp() {
        super.closeHelp()
        clearFocus()
        view.requestFocus()
        view.editText!!.setSelection(view.editText!!.text.length)
    }

    override fun hasFocus(): Boolean {
        return view.hasFocus()
    }

    override fun getContentDescription(): String {
        return view.context.getString(R.string.payment_sdk_content_desc_cvv)
    }

    /**
     * Only the AMEX brand selects the AMEX help layout. A null or any other brand selects the
     * generic one.
     */
    override val helpLayoutId: Int get() = if (cardName != null) {
        if (cardName == Brand.getBrand(BrandEnum.AMEX)) {
            R.layout.payment_sdk_cvv_amex_help
        } else {
            R.layout.payment_sdk_cvv_help
        }
    } else {
        R.layout.payment_sdk_cvv_help
    }
}
