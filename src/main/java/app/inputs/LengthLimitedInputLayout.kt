/*
 * Builds a numeric password field from XML attributes and checks that the entered text is exactly
 * inputLength characters long. Subclasses supply the messages and the length. applyAttributes
 * calls initInputField itself, so it must run before validate or setSignUp touch the field.
 * validate runs the base empty check first, then the length check.
 */
package app.inputs

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import app.livedata.AttributeIds
import com.google.android.material.textfield.TextInputLayout
import com.quadero.subedigital.R

abstract class LengthLimitedInputLayout
constructor(context: Context, attrs: AttributeSet?) : BaseInputLayout(context, attrs) {
    fun applyAttributes(attrs: AttributeSet?) {
        initInputField()

        val ta = context.theme.obtainStyledAttributes(attrs,
                                                      AttributeIds.primaryAttrs, 0, 0)

        val length: Int
        val hasHint: Boolean
        val authType: Int
        try {
            // Indexes follow positions in AttributeIds.primaryAttrs: 0 is the length, 1 the auth
            // type and 2 the hint flag. A missing length falls back to inputLength.
            length = ta.getInteger(0, inputLength)
            hasHint = ta.getBoolean(2, false)
            authType = ta.getInteger(1, 0)
        } finally {
            // The typed array is recycled in finally, so it is released even if a read throws.
            ta.recycle()
        }

        // Auth type 1 picks the sign-up text and 2 the retry text. Any other value, including the
        // default 0, picks the general text.
        helperText = when (authType) {
            1 -> signUphelperMessage
            2 -> retryHelperMessage
            else -> helperMessage
        }

        if (hasHint) {
            hint = when (authType) {
                1 -> signUpHintMessage
                2 -> retryHintMessage
                else -> hintMessage
            }
        }

        // Caps typing at the attribute length, while validate compares against inputLength instead
        // of this value.
        textInputEditText.filters = arrayOf(InputFilter.LengthFilter(length))
        textInputEditText.inputType = (InputType.TYPE_CLASS_NUMBER or
                InputType.TYPE_NUMBER_VARIATION_PASSWORD)

        setStartIconDrawable(R.drawable.ic_person)
        endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        counterMaxLength = length
        isCounterEnabled = true
    }

    final override fun validate(): Boolean {
        val superResult = super.validate()

        if (superResult) {
            val text = textInputEditText.text ?: return false

            // Requires an exact match: with inputLength 8, seven characters set lengthErrorMessage
            // and return false.
            val match = text.length == inputLength

            error = if (!match) {
                lengthErrorMessage
            } else ""

            return match
        }

        return false
    }

    fun setSignUp(isSignUp: Boolean) {
        helperText = if (isSignUp) {
            signUphelperMessage
        } else helperMessage
        // Redraws and re-lays out so the changed helper text shows at once.
        invalidate()
        requestLayout()
    }

    abstract var hintMessage: String
    abstract var helperMessage: String
    abstract var signUphelperMessage: String
    abstract var signUpHintMessage: String
    abstract var retryHelperMessage: String
    abstract var retryHintMessage: String
    abstract var lengthErrorMessage: String
    abstract var inputLength: Int
}
