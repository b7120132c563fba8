/*
 * Configures a LengthLimitedInputLayout for a four-character entry, giving it separate hint and
 * helper texts for the normal, sign-up and retry cases plus a length error message, all read from
 * string resources when the view is built.
 */
package com.quadero.subecommons.ui

import app.inputs.LengthLimitedInputLayout
import android.content.Context
import android.util.AttributeSet
import com.quadero.subecommons.R

class SubeTextInputLayoutTextClaveSube(context: Context, attrs: AttributeSet?) :  LengthLimitedInputLayout(context, attrs) {
    /**
     * The fixed length this layout is set up for; lengthErrorMessage below is the text paired with
     * it.
     */
    override var inputLength: Int = 4
    override var hintMessage: String = resources.getString(R.string.input_name_login_password)
    override var signUpHintMessage: String = resources.getString(R.string.input_name_signup_clave_sube)
    override var retryHintMessage: String = resources.getString(R.string.input_name_retry_clave_sube)

    override var helperMessage: String = resources.getString(R.string.input_name_helper_login_password)
    override var signUphelperMessage: String = resources.getString(R.string.input_name_helper_signup_clave_sube)
    override var retryHelperMessage: String = resources.getString(R.string.input_name_helper_retry_clave_sube)


    override var lengthErrorMessage = resources.getString(R.string.error_length_clave_sube)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this runs after
     * the overrides above are assigned and applyAttributes sees these values.
     */
    init {
        applyAttributes(attrs)
    }
}
