package com.quadero.app.benefits.transfer.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quadero.app.R
import com.quadero.subecommons.api.physical_sube.model.SelbeRen

/**
 * Lists SUBE cards and highlights one selected position. Click listeners are attached only when
 * enabled is true.
 */
class TransferCardAdapter(
    val onCardSelected: (SelbeRen) -> Unit,
    val enabled: Boolean
) : ListAdapter<SelbeRen, TransferCardViewHolder>(DIFF_CALLBACK) {

    /**
     * NO_POSITION means no card has been selected yet.
     */
    private var selectedItemPos = RecyclerView.NO_POSITION
    private var lastItemSelectedPos = RecyclerView.NO_POSITION


    // Physical cards get their own layout; every other type is shown as digital.
    override fun getItemViewType(position: Int): Int {
        // Any type value other than "FISICA" gets the digital layout.
        return if(getItem(position).type != "FISICA") {
            STATIC_DIGITAL_VIEW_TYPE
        }else{
            STATIC_PHYSICAL_VIEW_TYPE
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransferCardViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == STATIC_PHYSICAL_VIEW_TYPE) {
            PhysicalTransferCardViewHolder(
                layoutInflater.inflate(
                    R.layout.static_physical_sube_card_holder_layout,
                    parent,
                    false
                )
            )
        } else {
            DigitalTransferCardViewHolder(
                layoutInflater.inflate(
                    R.layout.static_digital_sube_card_holder_layout,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: TransferCardViewHolder, position: Int) {
        // The stroke is reset on every bind, so a recycled holder never keeps another card's
        // highlight.
        holder.setStroke(position == selectedItemPos)
        holder.init(getItem(position))
        if ((enabled)) {
            holder.selbeRenView.setOnClickListener {
                val currentPos = holder.bindingAdapterPosition
                if (currentPos == RecyclerView.NO_POSITION) return@setOnClickListener
                // The callback receives a new SelbeRen built from the item's number and type with
                // false as the second argument, not the list item itself.
                onCardSelected(
                    SelbeRen(
                        getItem(currentPos).cardNumber,
                        false,
                        getItem(currentPos).type
                    )
                )
                // Refresh both the previous and the new selection so only one card shows the stroke.
                selectedItemPos = currentPos
                // On the first selection there is no earlier item to redraw.
                if (lastItemSelectedPos == RecyclerView.NO_POSITION) {
                    lastItemSelectedPos = selectedItemPos
                } else {
                    notifyItemChanged(lastItemSelectedPos)
                    lastItemSelectedPos = selectedItemPos
                }
                notifyItemChanged(selectedItemPos)
            }
        }
    }

    companion object {
        const val STATIC_PHYSICAL_VIEW_TYPE = 0
        const val STATIC_DIGITAL_VIEW_TYPE = 1

        /**
         * Items match by cardNumber. Contents use SelbeRen equality, so a changed card with the
         * same number rebinds in place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SelbeRen>() {
            override fun areItemsTheSame(oldItem: SelbeRen, newItem: SelbeRen): Boolean {
                return oldItem.cardNumber == newItem.cardNumber
            }

            override fun areContentsTheSame(oldItem: SelbeRen, newItem: SelbeRen): Boolean {
                return oldItem == newItem
            }
        }
    }
}
