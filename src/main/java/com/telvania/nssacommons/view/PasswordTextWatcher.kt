package com.telvania.nssacommons.view

import android.text.Editable
import android.text.TextWatcher

/**
 * Checks a new password as it is typed, so its requirements checklist ticks off each rule and an
 * invalid character shows at once. An emptied field only resets the checklist: the "empty"
 * error is left to the form's own validation.
 */
class PasswordTextWatcher(private val field: NewPasswordTextField) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrEmpty()) {
            field.requirementsChecklist?.updateRows(false, false, false, false, false)
        } else {
            field.validate()
        }
    }
}
