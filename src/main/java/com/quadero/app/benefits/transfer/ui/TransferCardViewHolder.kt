/*
 * Base holder for one card row: subclasses supply the card view and the stroke, and init shows the
 * card number.
 */
package com.quadero.app.benefits.transfer.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import widget.SubeCardView
import com.quadero.subecommons.api.physical_sube.model.SelbeRen

abstract class TransferCardViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {

    abstract val selbeRenView: SubeCardView


    abstract fun setStroke(stroke: Boolean)

    fun init(card: SelbeRen){
        // Throws NullPointerException when cardNumber is null.
        val cardNumber = card.cardNumber!!
        selbeRenView.setCardNumber(cardNumber)
    }

}
