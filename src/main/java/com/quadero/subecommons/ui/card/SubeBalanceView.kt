/*
 * Shows a money balance next to an eye toggle that can hide it. The init block inflates the
 * layout, checks that both required child views exist and builds the binding, failing at
 * construction if either is missing. setBalance stores an amount in hundredths and redraws through
 * updateDisplay, which picks the icon and either the formatted amount or a fixed mask based on
 * balanceVisible. setOnVisibilityClickListener sets that flag and hands this view and the callback
 * to a BalanceClickListener on the toggle, but does not redraw, so the new flag shows on the next
 * updateDisplay or setBalance call.
 */
package com.quadero.subecommons.ui.card

import bindings.SubeBalanceBinding
import balance.BalanceClickListener
import formatting.AmountFormatter
import app.logging.Logger2 as Logger
import com.quadero.subecommons.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

class SubeBalanceView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: SubeBalanceBinding
    internal var balanceVisible = true
    /**
     * Held in hundredths and starts at 0, so updateDisplay before any setBalance shows a zero
     * amount.
     */
    private var balanceAmount = DEFAULT_VALUE

    init {
        // attachToRoot is false so that inflate returns the layout's own root, which is added by
        // hand and later cast to ConstraintLayout for the binding.
        val view = LayoutInflater.from(context).inflate(R.layout.sube_balance, this, false)
        addView(view)
        // busca las vistas requeridas; si falta alguna, falla con el nombre del id
        val visibilityToggle: ImageView? = ViewBindings.findChildViewById(view, R.id.visibilityToggle)
        // Looked up only when the toggle exists, so the error below always names the first missing
        // id.
        val balanceText: TextView? =
            if (visibilityToggle != null) ViewBindings.findChildViewById(view, R.id.balanceText) else null
        if (visibilityToggle == null || balanceText == null) {
            val missingId = if (visibilityToggle == null) R.id.visibilityToggle else R.id.balanceText
            val resourceName = view.resources.getResourceName(missingId)
            // Carries the full resource name of the missing id, so a broken layout fails with a
            // readable message.
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = SubeBalanceBinding(view as ConstraintLayout, visibilityToggle, balanceText)
    }

    fun setOnVisibilityClickListener(
        onBalanceClickListener: (() -> Unit)?, boolean: Boolean
    ) {
        // Only the flag changes here; the display keeps its old state until updateDisplay runs.
        this.balanceVisible = boolean
        Logger.debug("balanceVisible = $boolean")
        binding.visibilityToggle.setOnClickListener(
            BalanceClickListener(
                this, onBalanceClickListener
            )
        )
    }

    fun updateDisplay() {
        // muestra u oculta el saldo según su visibilidad
        if (balanceVisible) {
            binding.visibilityToggle.setImageResource(R.drawable.ic_eye_open)
            // Converts hundredths to units before formatting, for example 1250 becomes 12.5.
            binding.balanceText.text = AmountFormatter.format(balanceAmount / 100.0)
        } else if (!balanceVisible) {
            binding.visibilityToggle.setImageResource(R.drawable.ic_eye_closed)
            // A fixed mask, so the hidden state shows no digits of the real amount.
            binding.balanceText.text = "$***,**"

        }
    }


    /**
     * Redraws right away, so each new amount appears in whichever visible or hidden form is
     * current.
     */
    fun setBalance(amount: Int) {
        balanceAmount = amount
        updateDisplay()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
