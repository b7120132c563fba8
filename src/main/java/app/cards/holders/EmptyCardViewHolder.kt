package app.cards.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The empty place after the cards to charge: a tap adds a card. */
class EmptyCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface OnEmptyCardClickListener {
        fun onEmptySelbeRenClick()
    }

    fun setItemView(listener: OnEmptyCardClickListener) = itemView.setOnClickListener { listener.onEmptySelbeRenClick() }
}
