/*
 * Shows label and code pairs as item_motivo rows, each displaying its label. DiffUtil treats two
 * pairs as the same item when their labels match, and as unchanged only when both label and code
 * match. The row at selectedPosition gets a fixed highlight colour. Every row passes its taps to
 * MapItemClickListener together with this adapter, its holder and its pair.
 */
package com.quadero.maps.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quadero.maps.R
import app.ui.binding.ItemMotivoBinding
import app.seldadex.MapItemClickListener

class MotivoAdapter(
    val clickListener: ClickListener
) : ListAdapter<Pair<String, String>, MotivoAdapter.MotivoViewHolder>(
    DIFF_CALLBACK
) {
    /**
     * Starts at NO_POSITION, so no row is highlighted until this is set.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    var previousPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): MotivoViewHolder {
        return MotivoViewHolder(LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_motivo, viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: MotivoViewHolder, position: Int){

        val motivoItem = getItem(position)
        val background = viewHolder.binding

        // Both branches set the colour because holders are reused; without the else, a recycled
        // row could keep another position's highlight.
        if (position == selectedPosition) {
            background.container.setBackgroundColor(Color.parseColor("#98C3E1"))
        } else {
            background.container.setBackgroundColor(Color.TRANSPARENT)
        }

        viewHolder.binding.apply {
            titleView.text = motivoItem.first
        }

        // Set on every bind so the listener carries the current position's pair and holder, not a
        // recycled one's.
        viewHolder.binding.container.setOnClickListener(MapItemClickListener(this@MotivoAdapter, viewHolder, motivoItem))

    }

    inner class MotivoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Bound once per holder to the inflated row view.
         */
        val binding = ItemMotivoBinding.bind(view)
    }

    class ClickListener(val callback: (Pair<String, String>) -> Unit)

    companion object {

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Pair<String, String>>() {
            override fun areItemsTheSame(
                oldItem: Pair<String, String>,
                newItem: Pair<String, String>
            ): Boolean {
                return oldItem.first == newItem.first
            }

            override fun areContentsTheSame(
                oldItem: Pair<String, String>,
                newItem: Pair<String, String>
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
