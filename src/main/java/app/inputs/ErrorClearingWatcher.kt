/*
 * Blanks the owning layout's error on every text change; the before and after callbacks do
 * nothing.
 */
package app.inputs

import android.text.Editable
import android.text.TextWatcher

class ErrorClearingWatcher(private val layout: BaseInputLayout) : TextWatcher {
    override fun afterTextChanged(editable: Editable) {}

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        layout.error = ""
    }
}
