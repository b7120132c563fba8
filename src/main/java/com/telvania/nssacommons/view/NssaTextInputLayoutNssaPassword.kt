/*
 * Password input field. Init sets a password input type with a visibility toggle and a lock icon,
 * then picks the hint from two boolean styled attributes. validate adds a strength pattern after
 * the base validation.
 */
package com.telvania.nssacommons.view

import android.content.Context
import android.content.res.TypedArray
import android.text.InputType
import android.util.AttributeSet
import app.inputs.BaseInputLayout
import app.livedata.AttributeIds
import com.telvania.nssacommons.R

class NssaTextInputLayoutNssaPassword(context: Context, attrs: AttributeSet?) :
    BaseInputLayout(context, attrs) {

    init {
        initInputField()
        textInputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        endIconMode = END_ICON_PASSWORD_TOGGLE
        setStartIconDrawable(R.drawable.ic_lock)

        // Index 0 of secondaryAttrs selects the wrong-password hint and index 1 selects guide mode
        // with helper text; when both are set, the wrong-password hint wins and no helper text is
        // set.
        val a: TypedArray = getContext().obtainStyledAttributes(attrs, AttributeIds.secondaryAttrs, 0, 0)
        val isGuide = a.getBoolean(1, false)
        val remoteMessageHint = a.getBoolean(0, false)
        a.recycle()
        hint = when {
            remoteMessageHint -> resources.getString(R.string.reg_hint_wrong_password)
            isGuide -> {
                helperText = resources.getString(R.string.reg_required_password)
                resources.getString(R.string.reg_hint_password)
            }
            else -> resources.getString(R.string.reg_hint_password)
        }
    }

    override fun validate(): Boolean {
        if (!super.validate()) return false
        // Needs at least 8 characters with a digit, a lowercase letter and an uppercase letter;
        // "Abcdefg1" passes and "abcdefg1" fails for lack of an uppercase letter.
        val passPattern = """^(?=.*\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[a-zA-Z]).{8,}$""".toRegex()
        val validPass = passPattern.matches(textInputEditText.text.toString())
        error = if (validPass) "" else resources.getString(R.string.reg_required_password)
        return validPass
    }

}
