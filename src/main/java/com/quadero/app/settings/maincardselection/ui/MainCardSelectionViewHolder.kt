/*
 * Base row holder for the card list; subclasses supply the card view and the selection stroke, and
 * init writes the card number there.
 */
package com.quadero.app.settings.maincardselection.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quadero.app.settings.maincardselection.model.SelectableSelbeRen
import selberen.ui.AbstractSelbeRenView

abstract class MainCardSelectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun setStroke(selected: Boolean)
    abstract fun getSelbeRenView(): AbstractSelbeRenView

    fun init(card: SelectableSelbeRen) {
        // cardNumber must be non-null here.
        getSelbeRenView().setCardNumber(card.cardNumber!!)
    }

}
