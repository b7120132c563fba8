/*
 * Feeds a list of Card values into a RecyclerView through ListAdapter, which compares each
 * submitted list with the previous one using diffCallback before committing it. getItemViewType
 * maps each card to type 1, 2 or 3. onCreateViewHolder inflates the matching layout and holder for
 * that type, and onBindViewHolder pushes the card's fields and the right click listener into the
 * holder. onAttachedToRecyclerView stores the RecyclerView so that onCurrentListChanged can scroll
 * back to the top after each new list is committed, so the adapter must be attached before a list
 * is submitted.
 */
package app.cards.swipe

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cards.holders.EmptyCardViewHolder
import app.cards.holders.FullCardViewHolder
import app.cards.holders.SelbeRenViewHolder
import com.quadero.subecharge.R
import com.quadero.subecharge.api.mobile_exchange.model.Card
import com.quadero.subecharge.api.mobile_exchange.model.EmptyCard
import com.quadero.subecharge.api.mobile_exchange.model.FullCard
import com.quadero.subecharge.api.mobile_exchange.model.SelbeRen

/**
 * Shows cards in three view types: SelbeRen, EmptyCard, and any other Card as the full-card item.
 * The click listeners are handed to the holders when they are bound.
 */
class SelbeRenAdapter(
    private val context: Context,
    private val onSelbeRenClickListener: SelbeRenViewHolder.OnSelbeRenClickListener,
    private val onEmptyCardClickListener: EmptyCardViewHolder.OnEmptyCardClickListener
) : ListAdapter<Card, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /**
         * Identity rule: any two EmptyCards match, and so do any two FullCards, while SelbeRen
         * items match only by serial number. For example, SelbeRen "A" against SelbeRen "B", or a
         * SelbeRen against an EmptyCard, counts as a removal plus an insertion.
         */
        val diffCallback = object : DiffUtil.ItemCallback<Card>() {
            override fun areItemsTheSame(
                oldItem: Card,
                newItem: Card
            ): Boolean {
                return when {
                    oldItem is EmptyCard && newItem is EmptyCard -> true
                    oldItem is FullCard && newItem is FullCard -> true

                    oldItem is SelbeRen && newItem is SelbeRen -> {
                        oldItem.externalCardSerialNumber == newItem.externalCardSerialNumber
                    }

                    else -> false
                }
            }

            /**
             * The fields shown by a card are its serial number, its alias and its
             * card design. If any of them changes, the item is rebound.
             */
            override fun areContentsTheSame(
                oldItem: Card,
                newItem: Card
            ): Boolean {
                // DiffUtil calls this only after areItemsTheSame returned true, so for a SelbeRen
                // pair the serial check always passes here and alias and codeCardDesign decide
                // whether the item is rebound.
                return when {
                    oldItem is EmptyCard && newItem is EmptyCard -> true
                    oldItem is FullCard && newItem is FullCard -> true

                    oldItem is SelbeRen && newItem is SelbeRen -> {
                        oldItem.externalCardSerialNumber == newItem.externalCardSerialNumber
                            && oldItem.alias == newItem.alias
                            && oldItem.codeCardDesign == newItem.codeCardDesign
                    }

                    else -> true
                }
            }
        }
    }

    /**
     * These numbers must match the branches in onCreateViewHolder: 1 for SelbeRen, 2 for
     * EmptyCard, 3 for anything else.
     */
    override fun getItemViewType(position: Int): Int {
        // Reads from the list ListAdapter has currently committed, not from the one most recently
        // submitted.
        val card = getItem(position)
        return when (card) {
            is SelbeRen -> 1
            is EmptyCard -> 2
            else -> 3
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType is the value getItemViewType returned, so type 3, or any value other than 1 and
        // 2, gets the full-card layout.
        return when (viewType) {
            1 -> {
                // Passing parent supplies the layout params, and attachToRoot is false because
                // RecyclerView adds the view itself.
                val itemView = layoutInflater.inflate(
                    R.layout.recycler_view_item_card, parent, false
                )
                SelbeRenViewHolder(itemView)
            }
            2 -> {
                val itemView = layoutInflater.inflate(
                    R.layout.recycler_view_add_card_item, parent, false
                )
                EmptyCardViewHolder(itemView)
            }
            else -> {
                val content = layoutInflater.inflate(
                    R.layout.recycler_view_full_card_fragment, parent, false
                )
                FullCardViewHolder(content)
            }
        }
    }

    /**
     * Set only in onAttachedToRecyclerView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Positions holding null are left unbound.
        val card = getItem(position) ?: return

        // Items other than SelbeRen and EmptyCard get no binding, so the full-card layout is shown
        // as inflated.
        when (card) {
            is SelbeRen -> {
                (holder as SelbeRenViewHolder).apply {
                    // A missing alias is passed on as an empty string.
                    val alias = card.alias ?: ""
                    val externalCardSerialNumber = card.externalCardSerialNumber
                    val codeCardDesign = card.codeCardDesign
                    val onSelbeRenClickListener = onSelbeRenClickListener

                    setCard(
                        context,
                        alias,
                        externalCardSerialNumber,
                        codeCardDesign,
                        onSelbeRenClickListener
                    )
                }
            }

            is EmptyCard -> {
                // Type 2 positions were given an EmptyCardViewHolder in onCreateViewHolder.
                val emptyCardViewHolder = holder as EmptyCardViewHolder
                val onEmptyCardClickListener = onEmptyCardClickListener
                emptyCardViewHolder.setItemView(onEmptyCardClickListener)
            }

            else -> {}
        }
    }

    override fun onCurrentListChanged(
        previousList: MutableList<Card>,
        currentList: MutableList<Card>
    ) {
        // Runs after every committed list, so each update shows the first item again.
        recyclerView.scrollToPosition(0)
    }


}
