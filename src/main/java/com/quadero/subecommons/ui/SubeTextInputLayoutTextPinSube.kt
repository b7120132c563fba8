/*
 * Configures a LengthLimitedInputLayout for a six-character entry, using one resource string for
 * both hint and helper, empty strings for the sign-up and retry variants, and the pin-mismatch
 * text as its length error.
 */
package com.quadero.subecommons.ui

import app.inputs.LengthLimitedInputLayout
import android.content.Context
import android.util.AttributeSet
import com.quadero.subecommons.R

class SubeTextInputLayoutTextPinSube(context: Context, attrs: AttributeSet?) : LengthLimitedInputLayout(context, attrs) {
    override var inputLength: Int = 6
    override var hintMessage: String = resources.getString(R.string.input_name_signup_pin)
    override var signUpHintMessage: String = ""
    override var retryHintMessage: String = ""


    override var helperMessage: String = resources.getString(R.string.input_name_signup_pin)
    override var signUphelperMessage = ""
    override var retryHelperMessage = ""


    override var lengthErrorMessage = resources.getString(R.string.error_pin_doesnt_match)

    init {
        // Placed after the overrides so applyAttributes runs once they already hold their values.
        applyAttributes(attrs)
    }
}
