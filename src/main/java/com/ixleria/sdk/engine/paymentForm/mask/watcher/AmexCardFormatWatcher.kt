package com.ixleria.sdk.engine.paymentForm.mask.watcher

import android.text.Editable
import android.widget.EditText
import com.ixleria.sdk.engine.paymentForm.mask.watcher.core.CardFormatWatcher

/**
 * Format provider for AMEX format on card number. Spaces are inserted before positions 4 and 10.
 */
class AmexCardFormatWatcher(editText: EditText) : CardFormatWatcher(editText) {

    /**
     * Strips all whitespace, then regroups with spaces before digit indexes 4 and 10, e.g.
     * "378282246310005" becomes "3782 822463 10005".
     */
    override fun formatEditTextContent(value: Editable, position: Int): String {
        val valueWithoutSpace = value.toString().replace("\\s".toRegex(), "")

        val newValue = StringBuilder("")
        for (i in 0 until valueWithoutSpace.length) {
            if (i == 4 || i == 10) {
                newValue.append(" ")
            }
            newValue.append(valueWithoutSpace[i])
        }

        val trimmed = newValue.toString().trim()
        // If a backspace deleted a separator, regrouping alone would put the space back. Dropping
        // the character before the cursor from the untrimmed text makes the backspace remove a
        // digit.
        if (isBackspace && nextDigitIsSpace) {
            return newValue.removeRange(position - 1, position).toString()
        }
        return trimmed
    }

    override fun isValidFormat(value: String): Boolean {
        //Amex format: up to 4 digits, or 4 digits, a space and 1 to 6 digits, or 4 digits, a space, 6 digits, a space and at least one more digit
        return value.length <= 4 || value.matches(VALIDATE_TWO_SPACES) || value.matches(VALIDATE_ONE_SPACE)
    }

    companion object {
        //Regex for mask that has only separate two sets of digits and need to add one space more lately
        private val VALIDATE_ONE_SPACE = Regex("^.{4}?\\s.{1,6}$")

        //Regex for mask that has three sets of digits and two separators
        private val VALIDATE_TWO_SPACES = Regex("^.{4}?\\s.{6}\\s.+$")
    }

}
