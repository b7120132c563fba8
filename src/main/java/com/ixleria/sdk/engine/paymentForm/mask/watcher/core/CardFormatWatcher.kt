package com.ixleria.sdk.engine.paymentForm.mask.watcher.core

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Base class to format the way that the card number is displayed
 */
abstract class CardFormatWatcher(private val editText: EditText) : TextWatcher {
    /**
     * beforeTextChanged and onTextChanged set these flags, and afterTextChanged and the formatters
     * read them.
     */
    internal var isBackspace = false
    internal var nextDigitIsSpace = false

    /**
     * Format the edittext using the special string to differentiate the digits, i.e. 1234 123456 12345
     * @param value the value of the text
     * @param position the cursor position before formatting
     * @return the formatted value using the format desired.
     */
    internal abstract fun formatEditTextContent(value: Editable, position: Int): String

    /**
     * Returns if the value is in a correct format.
     * @param value The actual value of the field
     * @return true if the value is correct
     */
    internal abstract fun isValidFormat(value: String): Boolean

    override fun afterTextChanged(value: Editable) {
        // The cursor is read before the setSelection below, so formatting gets the position from
        // before that adjustment.
        val position = editText.selectionStart
        if (nextDigitIsSpace) {
            val selection = if (!isBackspace) editText.selectionStart + 1 else editText.selectionStart - 1
            editText.setSelection(if (selection > editText.length() || selection < 0) editText.length() else selection)
        }
        if (!isValidFormat(value.toString())) {
            val newValue = formatEditTextContent(value, position)

            // Replacing the text from inside afterTextChanged runs this watcher again. Skipping an
            // identical replace avoids a needless pass.
            if ((value.toString() != newValue)) {
                value.replace(0, value.length, newValue, 0, newValue.length)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // An edit at the very end has no character at start to inspect, so the flag keeps its
        // previous value.
        if (s.length != start)
            nextDigitIsSpace = s.subSequence(start, start + 1).isBlank()
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // A count of zero means characters were only removed, which is taken as a backspace.
        isBackspace = count == 0
    }
}
