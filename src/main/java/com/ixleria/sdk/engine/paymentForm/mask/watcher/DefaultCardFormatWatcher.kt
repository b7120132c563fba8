package com.ixleria.sdk.engine.paymentForm.mask.watcher

import android.text.Editable
import android.widget.EditText
import com.ixleria.sdk.engine.paymentForm.mask.watcher.core.CardFormatWatcher

/**
 * Format provider for default format on card number. Spaces are inserted before positions 4, 8 and 12.
 */
class DefaultCardFormatWatcher(editText: EditText) : CardFormatWatcher(editText) {

    /**
     * Spaces go only before indexes 4, 8 and 12. Any digits past the sixteenth join the last
     * block, e.g. 19 digits give "1234 5678 9012 3456789".
     */
    override fun formatEditTextContent(value: Editable, position: Int): String {
        val valueWithoutSpace = value.toString().replace("\\s".toRegex(), "")

        val newValue = StringBuilder("")
        for (i in 0 until valueWithoutSpace.length) {
            if (i in 4..15 && i % 4 == 0) {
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


    /**
     * Text that already matches a grouping is left as typed. Only other layouts are rebuilt by
     * formatEditTextContent.
     */
    override fun isValidFormat(value: String): Boolean {
        /*
         Up to 4 digits,
         or 4 digits, a space, 4 digits, a space, 4 digits, a space and a last block of 1 to 7 digits
         or 4 digits, a space, 4 digits, a space and a last block of 1 to 4 digits
         or 4 digits, a space and a last block of 1 to 4 digits
         */
        return value.length <= 4 || value.matches(VALIDATE_THREE_SPACES) || value.matches(VALIDATE_TWO_SPACES)
                || value.matches(VALIDATE_ONE_SPACE)
    }

    companion object {
        //Regex for mask that has to separate in blocks of four digits
        private val VALIDATE_ONE_SPACE = Regex("^.{4}?\\s.{1,4}$")

        //Regex for mask that has to separate in blocks of four digits and still has two separators.
        private val VALIDATE_TWO_SPACES = Regex("^.{4}?\\s.{4}\\s.{1,4}$")

        //Regex for mask that has to separate in blocks of four digits and three separators.
        private val VALIDATE_THREE_SPACES = Regex("^.{4}?\\s.{4}\\s.{4}\\s.{1,7}$")
    }
}
