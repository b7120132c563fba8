package com.quadero.subecommons.ui.card.input

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged

/**
 * The SUBE card's number (16 digits, as the layout limits it): tells its listener when the number becomes
 * whole and when it stops being so.
 */
class SelbeRenNumberTextEdit(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    private var listener: SelbeRenNumberAndNameInputView.OnSubeNumberCompleteListener? = null
    private var complete = false

    val cardNumber: String
        get() = text.toString()

    init {
        doAfterTextChanged {
            if ((cardNumber.length == 16) != complete) {
                complete = !complete
                listener?.onSubeNumberComplete()
            }
        }
    }

    fun setDefaultNumber(subeNumber: String) = setText(subeNumber)

    fun setOnSubeNumberCompleteListener(onSubeNumberCompleteListener: SelbeRenNumberAndNameInputView.OnSubeNumberCompleteListener) {
        listener = onSubeNumberCompleteListener
    }
}
