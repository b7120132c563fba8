/*
 * Lists card statuses using one view type, and so one layout and holder, for each status subtype.
 * Each holder is inflated narrower than the parent by the given margin. DiffUtil counts any two
 * items of the same subtype as the same item, so a new status for a card rebinds its existing
 * holder. Changed content is found through the statuses' equality.
 */
package com.quadero.app.main_menu.ui.sube_cards.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.quadero.app.R
import com.quadero.app.main_menu.ui.sube_cards.list.holders.DigitalSelbeRenViewHolder
import com.quadero.app.main_menu.ui.sube_cards.list.holders.PhysicalSelbeRenViewHolder
import com.quadero.app.main_menu.ui.sube_cards.list.holders.SelbeRenViewHolder
import app.logging.Logger2
import cardstatus.SubeCardStatus as SelbeRenStatus

class SubeCardsAdapter(
    private val margin: Float
) : ListAdapter<SelbeRenStatus, SelbeRenViewHolder>(
    DIFF_CALLBACK
) {

    /**
     * There is no else branch, so a new SelbeRenStatus subtype needs its own view type here.
     */
    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is SelbeRenStatus.PhysicalSelbeRenStatus -> PHYSICAL_VIEW_TYPE
            is SelbeRenStatus.DigitalSelbeRenStatus -> DIGITAL_VIEW_TYPE
        }

    override fun onBindViewHolder(holder: SelbeRenViewHolder, position: Int) {
        val model = getItem(position)
        // The holder chosen by view type receives the status; its init decides how to draw it.
        holder.init(model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelbeRenViewHolder {
        val layout = when (viewType) {
            // Any view type other than the physical one gets the digital layout and holder.
            PHYSICAL_VIEW_TYPE -> R.layout.physical_sube_card_holder_layout
            else -> R.layout.digital_sube_card_holder_layout
        }
        val itemView = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        // Width comes from parent.width when the holder is created. Example: a 1080 px parent with
        // an 84 px margin gives a 996 px card.
        adjustViewHolderOnParentSize(parent, itemView)
        return if (viewType == PHYSICAL_VIEW_TYPE) {
            PhysicalSelbeRenViewHolder(itemView)
        } else {
            DigitalSelbeRenViewHolder(itemView)
        }
    }

    private fun adjustViewHolderOnParentSize(
        parent: ViewGroup,
        itemView: View
    ) {
        val layoutParams = itemView.layoutParams
        layoutParams.width =
            (parent.width - margin).toInt()
        itemView.layoutParams = layoutParams
    }

    companion object {
        const val PHYSICAL_VIEW_TYPE = 0
        const val DIGITAL_VIEW_TYPE = 1

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SelbeRenStatus>() {
            override fun areItemsTheSame(oldItem: SelbeRenStatus,
                                         newItem: SelbeRenStatus
            ): Boolean {
                // && binds tighter than ||, so this reads as same physical, or same digital, with
                // no need for more brackets.
                val areTheSame =
                    (oldItem is SelbeRenStatus.PhysicalSelbeRenStatus &&
                            newItem is SelbeRenStatus.PhysicalSelbeRenStatus) ||
                            oldItem is SelbeRenStatus.DigitalSelbeRenStatus &&
                            newItem is SelbeRenStatus.DigitalSelbeRenStatus
                Logger2.log("areItemsTheSame: $areTheSame")
                return areTheSame
            }

            override fun areContentsTheSame(oldItem: SelbeRenStatus,
                                            newItem: SelbeRenStatus
            ): Boolean {
                // Ties rebinding to how SelbeRenStatus defines equals.
                val areTheSame = oldItem == newItem
                Logger2.log("areContentsTheSame: $areTheSame")
                return areTheSame
            }
        }
    }
}
