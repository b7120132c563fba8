/*
 * Wraps a card with a background image, a name field and a SelbeRenNumberTextEdit number field,
 * and gives rounded corners of 12dp. The init block inflates the layout into this card and fetches
 * the three child views, failing at construction if any is missing. Setters and getters pass
 * through to those children: number comes from the number field's cardNumber, name from the name
 * field's current text, and errors, default numbers and the completion listener are handed
 * straight to the number field. setCardBackground swaps the image shown behind the inputs.
 */
package com.quadero.subecommons.ui.card.input

import card.CardBackgroundClickListener
import com.quadero.subecommons.R

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView

import androidx.cardview.widget.CardView

class SelbeRenNumberAndNameInputView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {
    val backgroundView: ImageView
    val nameEditText: EditText
    private val numberInput: SelbeRenNumberTextEdit

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated views become children of this card and inflate
        // returns the card itself.
        val root = inflater.inflate(R.layout.sube_card_number_and_name, this, true)
        // The !! makes construction throw a NullPointerException if the layout lacks this id.
        backgroundView = root.findViewById<ImageView>(R.id.backgroundView)!!
        nameEditText = root.findViewById<EditText>(R.id.nameEditText)!!
        numberInput = root.findViewById<SelbeRenNumberTextEdit>(R.id.numberInput)!!
        // Converts 12dp to pixels for this screen, for example 24 px at a display density of 2.0.
        val radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            12F,
            context.resources.displayMetrics
        )
        setRadius(radius)
    }

    fun setOnBackgroundClickListener(onBackgroundClickListener: OnBackgroundClickListener) {
        backgroundView.setOnClickListener(CardBackgroundClickListener())
    }

    fun setError(error: String) {
        numberInput.setError(error)
    }

    /**
     * Replaces whatever text the field holds, including anything already typed.
     */
    fun setDefaultName(defaultName: String) {
        nameEditText.setText(defaultName)
    }

    fun setDefaultNumber(subeNumber: String) {
        numberInput.setDefaultNumber(subeNumber)
    }

    /**
     * Computed on each read with no caching, so it reflects what the number field holds at that
     * moment.
     */
    val number: String
        get() = numberInput.cardNumber

    val name: String
        get() = nameEditText.text.toString()

    fun setCardBackground(backgroundId: Int) {
        backgroundView.setImageResource(backgroundId)
    }

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface OnSubeNumberCompleteListener {
        fun onSubeNumberComplete()
    }

    fun setOnSubeNumberCompleteListener(onSubeNumberCompleteListener: OnSubeNumberCompleteListener) {
        // Forwarded unchanged; when it fires is decided by numberInput.
        numberInput.setOnSubeNumberCompleteListener(onSubeNumberCompleteListener)
    }

    interface OnBackgroundClickListener

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
