/*
 * Shows the user's cards in a list, with a physical or digital layout per row, and lets one card
 * be picked at a time. Each card click reports the choice to onCardSelected, flips that row's
 * selected flag in place and clears the previously picked row. Two stored positions tell it which
 * rows to redraw. The highlight stroke is drawn only on the most recently clicked row, and rows
 * react to clicks only when the adapter is enabled.
 */
package com.quadero.app.settings.maincardselection.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quadero.app.R
import com.quadero.app.settings.maincardselection.model.SelectableSelbeRen
import com.quadero.subecommons.api.physical_sube.model.SelbeRen

/**
 * onCardSelected gets null when the click deselects an already-selected card. Otherwise it gets a
 * SelbeRen built from the row, with false as its second argument.
 */
class MainCardSelectionAdapter(
    val onCardSelected: (SelbeRen?) -> Unit,
    private val enabled: Boolean
) :
    ListAdapter<SelectableSelbeRen, MainCardSelectionViewHolder>(DIFF_CALLBACK) {

    /**
     * Position of the last clicked row, or -1 until the first click. Only this row can show a
     * stroke.
     */
    private var selectedItemPos = -1
    /**
     * Position of the previous click, kept so that row can be cleared and redrawn on the next
     * click. It is -1 until the first click.
     */
    private var lastItemSelectedPos = -1

    override fun getItemViewType(position: Int): Int {
        // Any type other than exactly FISICA gets the digital layout.
        if (getItem(position).type != "FISICA")
            return STATIC_DIGITAL_VIEW_TYPE

        return STATIC_PHYSICAL_VIEW_TYPE
    }

    fun unselectAll() {
        // Clears the remembered row only if it is still selected. The position is kept, so a later
        // click on another row still redraws it.
        if (lastItemSelectedPos != -1 && getItem(lastItemSelectedPos).selected) {
            getItem(lastItemSelectedPos).selected = !getItem(lastItemSelectedPos).selected
            notifyItemChanged(lastItemSelectedPos)
        }
    }

    override fun onBindViewHolder(holder: MainCardSelectionViewHolder, position: Int) {
        holder.apply {

            // Rows other than the last clicked one draw without a stroke, even if their selected
            // flag is still true.
            if (position == selectedItemPos) {
                setStroke(getItem(position).selected)
            } else {
                setStroke(false)
            }

            getItem(position).also { init(it) }

            // The listener is set on every bind. When the adapter is not enabled, no listener is
            // set here and card clicks do nothing.
            if (enabled)
                getSelbeRenView().setOnClickListener {
                    // Reads the holder's position at click time, because the bound position can be
                    // stale after list changes. NO_POSITION drops the click.
                    val pos = bindingAdapterPosition
                    if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                    // The callback is decided before the flag flips, so a click on a selected row
                    // reports null.
                    onCardSelected(
                        if (getItem(pos).selected)
                            null
                        else SelbeRen(
                            getItem(pos).cardNumber,
                            false,
                            getItem(pos).type
                        )
                    )

                    selectedItemPos = pos

                    // On the first click there is no earlier row to clear.
                    if (lastItemSelectedPos == -1) {
                        lastItemSelectedPos = selectedItemPos
                    } else {
                        // Clicking the same row again skips clearing here, and the toggle below
                        // turns it off. For example, select row 2 and then click row 5: row 2's
                        // flag becomes false and is redrawn, and row 5's becomes true.
                        if (lastItemSelectedPos != selectedItemPos)
                            getItem(lastItemSelectedPos).selected = false
                        notifyItemChanged(lastItemSelectedPos)
                        lastItemSelectedPos = selectedItemPos
                    }

                    // The flag is changed on the list's own item object, not through submitList,
                    // so this notifyItemChanged is what redraws the row.
                    getItem(pos).selected = !getItem(pos).selected
                    notifyItemChanged(selectedItemPos)
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainCardSelectionViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewHolder: MainCardSelectionViewHolder
        when (viewType) {
            STATIC_PHYSICAL_VIEW_TYPE -> {
                val v = layoutInflater.inflate(R.layout.static_physical_sube_card_holder_layout, parent, false)
                viewHolder = PhysicalMainCardSelectionViewHolder(v)
            }
            else -> {
                val v = layoutInflater.inflate(R.layout.static_digital_sube_card_holder_layout, parent, false)
                viewHolder = DigitalCardSelectionViewHolder(v)
            }
        }
        return viewHolder
    }

    companion object {
        const val STATIC_PHYSICAL_VIEW_TYPE = 0
        const val STATIC_DIGITAL_VIEW_TYPE = 1
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SelectableSelbeRen>() {
            override fun areItemsTheSame(
                oldItem: SelectableSelbeRen,
                newItem: SelectableSelbeRen
            ): Boolean {
                // Rows match by card number, and a null card number matches any other null one.
                return oldItem.cardNumber == newItem.cardNumber
            }

            override fun areContentsTheSame(
                oldItem: SelectableSelbeRen,
                newItem: SelectableSelbeRen
            ): Boolean {
                // Data-class equality compares all four fields, including selected.
                return oldItem == newItem
            }
        }
    }
}
