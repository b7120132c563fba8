/*
 * Email input field that sets itself up once in init, trims the value it returns, and adds an
 * email pattern check after the base validation.
 */
package com.telvania.nssacommons.view

import android.content.Context
import android.util.AttributeSet
import app.inputs.BaseInputLayout
import com.telvania.nssacommons.R

class NssaTextInputLayoutEmail(context: Context, attrs: AttributeSet?) :
    BaseInputLayout(context, attrs) {

    init {
        super.initInputField()
        textInputEditText.isSingleLine = true
        setStartIconDrawable(R.drawable.ic_email)
        hint = getContext().getString(R.string.reg_hint_email)
    }

    override fun initInputField() {
        // intentionally empty: the parent implementation is already called from init
    }

    override fun getInput(): String {
        return super.getInput().trim().toString()
    }

    override fun validate(): Boolean {
        if (!super.validate()) return false
        val emailPattern = """^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\.[a-zA-Z]{2,6}$""".toRegex()
        val validEmail = emailPattern.matches(textInputEditText.text.toString().trim { it <= ' ' })
        // An empty string clears the error left by an earlier failed check.
        error = if (validEmail) "" else resources.getString(R.string.error_reg_wrong_email)
        return validEmail
    }

}
