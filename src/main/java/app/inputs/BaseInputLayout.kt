/*
 * Gives text-based input layouts a shared edit field, an empty-input check and error clearing.
 * initInputField must run before validate, setText or getInput, because it creates the lateinit
 * textInputEditText that those methods read.
 */
package app.inputs

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.telvania.nssacommons.view.BaseTextInputLayout
import com.quadero.subedigital.R

/***
 * Houses commonalities between controls that are text based
 */
abstract class BaseInputLayout
constructor(context: Context, attrs: AttributeSet?) : BaseTextInputLayout(context, attrs) {
    open fun initInputField() {
        isErrorEnabled = true

        textInputEditText = TextInputEditText(context, null)

        val params =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        textInputEditText.layoutParams = params
        addView(textInputEditText)

        // Clears any shown error as soon as the user types, so a failed validate message does not
        // stay after the input changes.
        textInputEditText.addTextChangedListener(
            ErrorClearingWatcher(this))
    }

    open fun validate(): Boolean {
        val text = textInputEditText.text

        // Null or empty text sets the empty-input message and fails. Any other text passes here,
        // and overrides can add further checks.
        return if (null == text || 0 == text.length) {
            error = resources.getString(R.string.empty_input_signup_message)
            false
        } else true
    }

    fun setText(input: String) = textInputEditText.setText(input)

    override fun getInput(): String = textInputEditText.text.toString()

    lateinit var textInputEditText: TextInputEditText
}
