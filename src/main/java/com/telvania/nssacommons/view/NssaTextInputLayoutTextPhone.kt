/*
 * Phone number input field. Init sets a 10-character length filter, a numeric keyboard, a single
 * line, a hint and a fixed helper text. validate then requires exactly 10 digits after the base
 * validation.
 */
package com.telvania.nssacommons.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import app.inputs.BaseInputLayout
import com.telvania.nssacommons.R

class NssaTextInputLayoutTextPhone(context: Context, attrs: AttributeSet?) :
    BaseInputLayout(context, attrs) {

    init {
        super.initInputField()
        // The filter caps typing at 10 characters, so validate fails only on shorter or non-digit
        // input, for example 9 digits.
        textInputEditText.filters = arrayOf(InputFilter.LengthFilter(10))
        textInputEditText.inputType = InputType.TYPE_CLASS_NUMBER
        textInputEditText.isSingleLine = true
        hint = getContext().getString(R.string.reg_hint_phone)
        helperText = "Código de área + número de teléfono sin 0 y 15"

    }

    override fun initInputField() {
        // Workaround:: same that NssaTextInputLayoutEmail
    }

    override fun validate(): Boolean {
        if (!super.validate()) return false
        val phonePattern = """^[0-9]{10}$""".toRegex()
        val validPhone = phonePattern.matches(textInputEditText.text.toString())
        error = if (validPhone) "" else resources.getString(R.string.error_reg_wrong_phone)
        return validPhone
    }
}
