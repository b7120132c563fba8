/*
 * Eight-digit numeric input field with a hint and no extra validation; setup runs through the
 * explicit super call in init, while the overridable initInputField does nothing.
 */
package com.telvania.nssacommons.view.dni

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import com.telvania.nssacommons.R
import app.inputs.BaseInputLayout

class NssaTextInputLayoutTextDNI(context: Context, attrs: AttributeSet?) :
    BaseInputLayout(context, attrs) {
    init {
        super.initInputField()
        val filter = arrayOf<InputFilter>(InputFilter.LengthFilter(8))
        textInputEditText.filters = filter
        textInputEditText.inputType = InputType.TYPE_CLASS_NUMBER
        setCounterMaxLength(8)
        setHint(this.context.getString(R.string.sex_cuil_login_text))
        // The counter limit of eight is set above, but the counter is then turned off, so no count
        // is shown.
        isCounterEnabled = false
    }

    override fun initInputField() {
        // do nothing
    }
}
