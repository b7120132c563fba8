/*
 * Wraps a card with a background image and a SelbeRenNumberTextEdit number field, with 12dp
 * rounded corners. The init block inflates the layout into the card and fetches both children,
 * throwing if either is missing. number reads the field's cardNumber on each access, and validator
 * checks it against a length of 16, putting an error text on the field whenever the check fails.
 * setError and setCardBackground pass through to the field and the image.
 */
package com.quadero.subecommons.ui.card.input

import card.CardBackgroundClickListener
import com.quadero.subecommons.R

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.cardview.widget.CardView

class SelbeRenNumberInputView constructor(context: Context, attrs: AttributeSet?) :
    CardView(context, attrs) {
    val backgroundView: ImageView
    private val numberInput: SelbeRenNumberTextEdit

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so inflate returns this card and the lookups below search its new
        // children.
        val root = inflater.inflate(R.layout.sube_card_number_input, this, true)
        backgroundView = root.findViewById<ImageView>(R.id.backgroundView)!!
        numberInput = root.findViewById<SelbeRenNumberTextEdit>(R.id.numberInput)!!
        // 12dp in pixels for this screen's density, used as the card's corner radius.
        val radius =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12F, context.resources.displayMetrics)
        setRadius(radius)
    }

    fun setOnBackgroundClickListener(onBackgroundClickListener: OnBackgroundClickListener) {
        backgroundView.setOnClickListener(CardBackgroundClickListener())
    }

    fun setError(error: String) {
        numberInput.setError(error)
    }

    /**
     * Read fresh each time, so validator checks the current contents.
     */
    val number: String
        get() = numberInput.cardNumber

    /**
     * The number is whole with its 16 digits; otherwise the field says so.
     */
    val validator = Validator {
        (number.length == 16).also { if (!it) setError(context.getString(R.string.sube_card_number_length_error)) }
    }

    /**
     * With 15 digits, isValid returns false and sets the length error. With 16 it returns true
     * without calling setError, so an earlier error text is not cleared by this check.
     */
    fun interface Validator {
        fun isValid(): Boolean
    }

    fun setCardBackground(backgroundId: Int) {
        backgroundView.setImageResource(backgroundId)
    }

    interface OnBackgroundClickListener

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
