/*
 * Feeds paged Transaction rows into MovementViewHolder rows for a RecyclerView. PagingDataAdapter
 * diffs incoming pages with COMPARATOR. Each bind passes notifyDataSetChanged as the holder's
 * click callback, so toggling one row's expansion redraws the whole list.
 */
package com.quadero.mysube.main.ui.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.quadero.mysube.data.model.Transaction

class MovementPagingAdapter : PagingDataAdapter<Transaction, MovementViewHolder>(COMPARATOR) {

    override fun onBindViewHolder(holder: MovementViewHolder, position: Int) {
        val currentItem = getItem(position)
        // getItem returns null for a placeholder that has not loaded yet, and such a row is left
        // unbound.
        if (currentItem != null) {
            holder.bind(currentItem, this::notifyDataSetChanged)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovementViewHolder {
        return MovementViewHolder.create(parent)
    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<Transaction>() {
            override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction): Boolean =
                oldItem.cardSerialNumber == newItem.cardSerialNumber && oldItem.sgc == newItem.sgc

            override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction): Boolean =
                oldItem == newItem
        }
    }

}
