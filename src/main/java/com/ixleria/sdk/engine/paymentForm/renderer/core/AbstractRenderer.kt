/*
 * Shared base for field renderers: it links a Field, its Binder value and a view, and validates
 * that value. Validation rules are copied lazily from the field into a Validator, and updateRules
 * discards the Validator so the next check rebuilds it. Labels, placeholders and view ids are
 * looked up by name from resources derived from the field name, with empty or unchanged results
 * when a resource is missing.
 */
package com.ixleria.sdk.engine.paymentForm.renderer.core

import android.content.Context
import android.view.View
import com.ixleria.sdk.R
import com.ixleria.sdk.engine.paymentForm.Binder
import com.ixleria.sdk.engine.paymentForm.rule.core.BaseRule
import com.ixleria.sdk.engine.paymentForm.rule.core.Validator
import com.ixleria.sdk.model.dna.Field

abstract class AbstractRenderer(
    private val context: Context, private val binder: Binder,
    val field: Field
) {
    abstract fun setError(error: CharSequence?)
    abstract val view: View
    abstract fun cleanOnError()
    abstract val error: CharSequence?
    private var rendererValidator = Validator()

    open fun getContentDescription(): String = ""

    open fun isValid(): Boolean {
        // Read-only fields always count as valid, so their rules are never run.
        if (isReadOnly) {
            return true;
        }
        return getValidator().check(binder.value)

    }

    internal fun getValidator(): Validator {
        // Fills the validator only while it has no rules, skipping null entries; if the field has
        // no rules the field list is scanned again on each call.
        if (rendererValidator.rulesList.isEmpty()) {
            for (rule in field.getRules()) {
                rule?.let { rendererValidator.addRule(rule) }
            }
        }
        return rendererValidator
    }

    internal fun getErrorMessage(context: Context): String {
        // Only the card fields listed here get specific messages; expiryDate and all other names
        // fall back to the generic invalid-field message.
        return when (field.name) {
            "expiryDate" -> context.getString(R.string.payment_sdk_invalid_field_error)

            "pan" -> context.getString(R.string.payment_sdk_invalid_pan_error)

            "securityCode" -> context.getString(R.string.payment_sdk_invalid_cvv_error)

            "cardHolderMail" -> context.getString(R.string.payment_sdk_invalid_cardHolderMail_error)

            "cardHolderName" -> context.getString(R.string.payment_sdk_invalid_cardHolderName_error)

            else -> context.getString(R.string.payment_sdk_invalid_field_error)
        }
    }

    open fun setFocus() {
        view.requestFocus()
    }

    open fun setId() {
        val viewId = context.resources.getIdentifier(
            "payment_sdk_field_${field.name}",
            "id",
            context.packageName
        )
        // getIdentifier yields 0 when no id resource exists for this field name, and that 0 is
        // then assigned as the view id.
        if (view.id != viewId) {
            view.id = viewId
        }
    }

    open fun clearFocus() {
        view.clearFocus()
    }

    val label: String
        get() {
            val packageName = context.packageName
            val resId = view.resources.getIdentifier(
                "payment_sdk_field_${this.field.name}_label", "string",
                packageName
            )
            // A missing label resource gives an empty label rather than an exception.
            return if (resId != 0) context.getString(resId) else ""
        }
    fun getPlaceholder(): String {
            val packageName = context.packageName
            val resId = view.resources.getIdentifier(
                "payment_sdk_field_${field.name}_placeholder", "string",
                packageName
            )
            return if (resId != 0) context.getString(resId) else ""
        }

    val isReadOnly: Boolean
        get() = this.field.getReadOnly()

    open fun updateRules(newRules: MutableList<BaseRule>) {
        field.updateRules(newRules)
        // A fresh Validator has no rules, which makes the next getValidator call load the new
        // rules.
        rendererValidator = Validator()
    }

    open fun hasFocus(): Boolean {
        return view.hasFocus()
    }

    open fun closeHelp() {
        setError(null)
    }

    /**
     * -1 is the default, meaning this renderer supplies no help layout.
     */
    open val helpLayoutId: Int
        get() = -1
}
