/*
 * Numeric document-number field built on BaseInputLayout: the constructor limits it to eight
 * digits on one line and sets hint and helper texts. validate adds a seven-or-eight-digit check
 * after the base validation.
 */
package com.telvania.nssacommons.view.dni

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import com.telvania.nssacommons.R
import app.inputs.BaseInputLayout

class NssaTextInputLayoutDocumentNumber(context: Context, attrs: AttributeSet?) :
    BaseInputLayout(context, attrs) {
    init {
        super.initInputField()
        val filter = arrayOf<InputFilter>(InputFilter.LengthFilter(8))
        textInputEditText.filters = filter
        textInputEditText.inputType = InputType.TYPE_CLASS_NUMBER
        textInputEditText.isSingleLine = true
        setHint(this.context.getString(R.string.number_dni_hint))
        setHelperText(this.context.getString(R.string.number_dni_helper_text))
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
        val valid = textInputEditText.text.toString().matches("^[0-9]{7,8}$".toRegex())
        // A valid entry clears the error with an empty string; "1234567" passes, while "123456"
        // shows the invalid message.
        error = if (valid) "" else resources.getString(R.string.number_dni_invalid)
        return valid
    }
}
