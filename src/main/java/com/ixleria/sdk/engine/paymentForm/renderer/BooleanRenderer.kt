/*
 * Builds a horizontal row with a text label and a Switch for a boolean field, and keeps the switch
 * and the binder in step through the strings "true" and "false". On construction the switch shows
 * the binder's current value if it is one of those two strings; otherwise it shows the field's
 * default and binds that. Each later toggle is bound through the change listener, and cleanOnError
 * puts the switch back to the field's default. The renderer never reports error text, and setError
 * does nothing.
 */
package com.ixleria.sdk.engine.paymentForm.renderer

import android.content.Context
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.ixleria.sdk.R
import com.ixleria.sdk.engine.paymentForm.Binder
import com.ixleria.sdk.engine.paymentForm.renderer.core.AbstractRenderer
import com.ixleria.sdk.model.dna.Field
import com.ixleria.sdk.util.GraphicUtil

class BooleanRenderer(
    internal val context: Context,
    binder: Binder,
    field: Field
) : AbstractRenderer(context, binder, field) {

    override val view: LinearLayout = LinearLayout(context)

    private val inputView: Switch = Switch(context)
    private var checkByDefault: Boolean? = null

    init {
        view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        view.orientation = LinearLayout.HORIZONTAL
        view.dividerPadding = GraphicUtil.getDimension(context, R.dimen.payment_sdk_payBtn_height)

        inputView.contentDescription = getContentDescription()

        val label = TextView(context)
        label.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        label.setTextAppearance(R.style.PaymentSdkBooleanLabel)
        label.text = this.label

        // The binder's value is used only when it is exactly "true" or "false". For example,
        // "TRUE" or null falls to the else branch, which binds the field default so the binder
        // holds a value before the user touches the switch.
        when {
            binder.value == "true" || binder.value == "false" -> {
                inputView.isChecked = java.lang.Boolean.parseBoolean(binder.value)
            }
            else -> {
                inputView.isChecked = field.isChecked()!!
                binder.bind(inputView.isChecked.toString())
            }
        }

        // This default is kept for cleanOnError. While it is null, cleanOnError leaves the switch
        // as it is.
        checkByDefault = field.isChecked()
        // The listener is attached after the initial isChecked is set, so that first state is not
        // bound through it. That is why the else branch above binds explicitly.
        inputView.setOnCheckedChangeListener { _, isChecked -> binder.bind(isChecked.toString()) }
        view.addView(label)
        view.addView(inputView)
        setId()

        view.setPadding(0, 0, GraphicUtil.getDimension(context, R.dimen.payment_sdk_help_button_increased_area), 0)
    }

    override val error: CharSequence? get() {
        return null
    }

    override fun setError(sequence: CharSequence?) {}

    override fun cleanOnError() {
        checkByDefault?.let {
            inputView.isChecked = it
        }
    }

    override fun setId() {
        // The id is looked up by the name "payment_sdk_field_" plus the field name. It is assigned
        // only when it differs from the switch's current id.
        val viewId = context.resources.getIdentifier("payment_sdk_field_${field.name}", "id", context.packageName)
        if (inputView.id != viewId)
            inputView.id = viewId
    }

    override fun getContentDescription(): String {
        // The field "doRegister" gets its own description. Any other name gets the generic boolean
        // description.
        return when(field.name) {
            "doRegister" -> {
                view.context.getString(R.string.payment_sdk_content_desc_register)
            }
            else -> {
                view.context.getString(R.string.payment_sdk_content_desc_boolean)
            }
        }
    }
}
