/*
 * A TextWatcher that ignores the before and after hooks and passes the full current text to the
 * filter on every change.
 */
package com.quadero.subecommons.ui.movements

import android.text.Editable
import android.text.TextWatcher

internal class SearchTextWatcher(private val filterAction: (String) -> Unit):
    TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        //No op
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //No op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence becomes the string "null" through Kotlin's nullable toString.
        filterAction.invoke(s.toString())
    }
}
