/*
 * Shows the user's OwnSelbeRen cards through ListAdapter, which diffs each submitted list with
 * DIFF_CALLBACK. Rows are inflated from item_own_card, and each bound row gets a ClickListener
 * built from this adapter and its card, so taps reach clickCallback.
 */
package app.talledex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quadero.subecharge.R
import viewbinding2.ItemOwnCardBinding

/**
 * Adapter for displaying the user's own cards.
 */
class OwnCardsAdapter(
    val clickCallback: CardClickCallback
) :
    ListAdapter<OwnSelbeRen, OwnCardsAdapter.CardViewHolder>(DIFF_CALLBACK) {

    /**
     * Wraps the function to run with the tapped card.
     */
    class CardClickCallback(
        val callback: Function1<OwnSelbeRen, Unit>
    )

    inner class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemOwnCardBinding = ItemOwnCardBinding.bind(view)
    }


    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val card: OwnSelbeRen = getItem(position)
        // Inserts a space after every four characters: "1234567890" becomes "1234 5678 90". A full
        // final group also gets a trailing space.
        holder.binding.cardNumberText.setText(
            card.cardNumber.replace(
                "....".toRegex(),
                "$0 "
            )
        )
        // Only the exact type "DIGITAL" shows the label. Any other type hides it and clears the
        // icon, which also resets a recycled row.
        if (card.type == "DIGITAL") {
            holder.binding.digitalLabel.setVisibility(View.VISIBLE)
            holder.binding.digitalIcon.setImageResource(
                R.drawable.ic_sube_card
            )
        } else {
            holder.binding.digitalLabel.setVisibility(View.GONE)
            holder.binding.digitalIcon.setImageDrawable(null)
        }
        holder.binding.cardView.setOnClickListener(ClickListener(this, card))

    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<OwnSelbeRen> =
            object : DiffUtil.ItemCallback<OwnSelbeRen>() {
                override fun areItemsTheSame(oldItem: OwnSelbeRen, newItem: OwnSelbeRen): Boolean {

                    // Only cardNumber is compared, here and in areContentsTheSame, so cards
                    // differing only in type count as equal.
                    return oldItem.cardNumber == newItem.cardNumber
                }

                override fun areContentsTheSame(
                    oldItem: OwnSelbeRen, newItem: OwnSelbeRen
                ): Boolean =
                    oldItem.cardNumber == newItem.cardNumber
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_own_card, parent, false)
        // Uses the item count at creation time. With 0 or 1 items the layout's own width stays;
        // otherwise a 1000 px parent gives 900 px rows.
        if (itemCount > 1) {
            val layoutParams = view.layoutParams
            // Narrow each card to 90% of the list width
            layoutParams.width = (0.90 * parent.width).toInt()
            view.layoutParams = layoutParams
        }
        return CardViewHolder(view)
    }
}
