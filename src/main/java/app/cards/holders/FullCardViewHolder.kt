package app.cards.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The notice after ten cards to charge, where no more can be added. */
class FullCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
