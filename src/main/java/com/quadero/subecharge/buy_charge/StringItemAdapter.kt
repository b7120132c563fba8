/*
 * Shows strings in bill_item rows and gives each row a click listener. The ListAdapter base diffs
 * each submitted list on its own.
 */
package com.quadero.subecharge.buy_charge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.aldador.ActionButtonListener
import com.quadero.subecharge.R
import databinding.UserApiDataSource

class StringItemAdapter(
        val callbacks: AdapterCallbacks,
) : ListAdapter<String, ViewHolder>(DIFF_CALLBACK) {
    /**
     * Wraps the click lambda so it travels as one value; each row listener receives the adapter
     * itself, not this object.
     */
    data class AdapterCallbacks(
            val onActionClicked: (String) -> Unit,
    )

    inner class StringViewHolder(itemView: View) : ViewHolder(itemView) {
        val binding: UserApiDataSource = UserApiDataSource.bind(itemView)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates StringViewHolder.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        (viewHolder as StringViewHolder).apply {
            val item = getItem(position)
            binding.label.text = item
            binding.clickArea.setOnClickListener(ActionButtonListener(this@StringItemAdapter, item))
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.bill_item,
            viewGroup,
            false,
        )

        return StringViewHolder(itemView)
    }

    companion object {
        /**
         * Strings are compared by value for both identity and content, so an edited string counts
         * as a removal plus an insertion. Going from [A, B] to [A, C] removes B and inserts C.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }
    }
}
