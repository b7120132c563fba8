/*
 * Numeric issue-number field built on BaseInputLayout: the constructor limits it to eleven digits
 * on one line and sets hint and helper texts. validate adds an exact-length digit check after the
 * base validation.
 */
package com.telvania.nssacommons.view.dni

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import com.telvania.nssacommons.R
import app.inputs.BaseInputLayout

class NssaTextInputLayoutIssueNumber(context: Context, attrs: AttributeSet?) :
    BaseInputLayout(context, attrs) {
    init {
        super.initInputField()
        val filter = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        textInputEditText.filters = filter
        textInputEditText.inputType = InputType.TYPE_CLASS_NUMBER
        textInputEditText.isSingleLine = true
        setHint(this.context.getString(R.string.issue_number_hint))
        setHelperText(this.context.getString(R.string.issue_number_helper_text))
    }

    /**
     * Left empty so the overridable hook does nothing; setup runs through the explicit super call
     * in init.
     */
    override fun initInputField() {
        // do nothing
    }

    override fun validate(): Boolean {
        if (!super.validate()) return false
        // The length filter blocks longer input, so what fails here is a short entry such as
        // "1234567890" (ten digits).
        val valid = textInputEditText.text.toString().matches("^[0-9]{11}$".toRegex())
        error = if (valid) "" else resources.getString(R.string.issue_number_invalid)
        return valid
    }
}
