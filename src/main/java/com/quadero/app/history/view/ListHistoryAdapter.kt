/*
 * Binds the user's activity history into a RecyclerView, with each row showing description,
 * amount, relative date and type icon plus an expandable section. Detail responses arrive
 * separately through addActivityInfo and are cached by activity ID. A row shows its serial, status
 * and card fields and its details button only once its ID is in that cache. Expanding a row flips
 * the item's own isExpanded flag and rebinds that position. Both click listeners receive the row
 * together with its cached details, or null when none are cached.
 */
package com.quadero.app.history.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.formatCardNumber
import app.core.formatRelativeDate
import com.quadero.app.R
import com.quadero.subecharge.api.mobile_exchange.model.GetActivityResponse
import com.quadero.subecharge.db.model.UserActivity
import databinding.ListHistoryItemBinding
import formatting.AmountFormatter
import app.movements.MovementsUtils
import java.util.LinkedHashMap

class ListHistoryAdapter(
    private val listener: OnClickListener,
    private val dropdownListener: OnClickListener
) : ListAdapter<UserActivity, ListHistoryAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Cache of loaded details keyed by activity ID. A second response for the same ID replaces the
     * first, and nothing in this class removes entries.
     */
    private var dropdownData: MutableMap<Long, GetActivityResponse> = LinkedHashMap() /* <activityId, GetActivityResponse> */

    @Suppress("NAME_SHADOWING")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListHistoryItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_history_item,
                    parent,
                    false
                )
            )
        )
    }

    //
    // Shows or hides the expanded view and swaps the expand icon to match the item's state
    //
    @SuppressLint("SetTextI18n")
    private fun bindItem(
        binding: ListHistoryItemBinding,
        holder: ViewHolder,
        activity: UserActivity
    ) {
        // isExpanded must be non-null for every bound item, since it is force-unwrapped here and
        // again in the expand click handler.
        if (activity.isExpanded!!) {
            binding.expandedView.visibility = View.VISIBLE
            binding.expandIcon.setImageDrawable(
                holder.itemView.context.resources.getDrawable(
                    R.drawable.ic_expand_active,
                    holder.itemView.context.theme
                )
            )
        } else {
            binding.expandedView.visibility = View.GONE
            binding.expandIcon.setImageDrawable(
                holder.itemView.context.resources.getDrawable(
                    R.drawable.ic_expand_inactive,
                    holder.itemView.context.theme
                )
            )
        }
    }

    fun addActivityInfo(item: GetActivityResponse) {
        // A response whose listActivityId is null is stored under key 0.
        dropdownData[item.listActivityId ?: 0] = item
        // The whole list is rebound because the map entry does not tell the adapter which position
        // holds that activity ID.
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item: UserActivity = getItem(position)

        binding.run {
            val description = this.description
            val amountText = this.amountText
            val dateText = this.dateText
            val spn = MovementsUtils.spanish_format

            val cardText = this.cardText
            val cardLabel = this.cardLabel
            val balanceText = this.statusText
            val balanceLabel = this.statusLabel
            val serialText = this.serialText
            val serialLabel = this.serialLabel
            val detailsLabel = this.detailsButton

            description.text = item.description
            amountText.text = AmountFormatter.format(item.amount)
            dateText.text = item.date.formatRelativeDate()
            MovementsUtils.cargaIconFor(item.type)?.let { typeIcon.setImageResource(it) }

            // Check if user has information about this activity
            val itemMapped = dropdownData[item.activityId]
            // Rows without cached details hide every detail field and disable the details button,
            // so a recycled view never keeps another row's values.
            if (itemMapped != null) {
                serialLabel.text = holder.itemView.context.getString(R.string.cp_label_serialnumber)
                serialText.text = itemMapped.subeChargeData.externalCardSerialNumber.formatCardNumber()
                serialLabel.visibility = View.VISIBLE
                serialText.visibility = View.VISIBLE

                // Maps the backend charge status to a display label, where several codes share one
                // label. For example, "PAGO_CONFIRMADO" shows "Procesando", and any unlisted code
                // shows "Error".
                val statusText = when (itemMapped.subeChargeData.status) {
                    "INICIADO" -> "Pendiente"
                    "PAGO_PENDIENTE" -> "Pendiente"
                    "PAGO_CONFIRMADO" -> "Procesando"
                    "PAGO_RECHAZADO" -> "Rechazado"
                    "CARGA_RECHAZADA" -> "Rechazado"
                    "PAGO_REVERSADO" -> "Anulado"
                    "CARGA_REVERSADA" -> "Anulado"
                    "PAGO_REVERSA_ERROR" -> "Anulado"
                    "CARGA_REVERSA_ERROR" -> "Anulado"
                    "CARGA_CONFIRMADA" -> "Aprobado"
                    "ACREDITADA" -> "Acreditada"
                    else -> "Error"
                }
                balanceText.text = statusText
                balanceLabel.text = holder.itemView.context.getString(R.string.cp_label_opstatus)
                balanceLabel.visibility = View.VISIBLE
                balanceText.visibility = View.VISIBLE

                cardLabel.text = holder.itemView.context.getString(R.string.cp_label_savedcardnumber)
                cardText.text = "${itemMapped.cardPaymentData.brand} ***** ${itemMapped.cardPaymentData.pan}"
                cardLabel.visibility = View.VISIBLE
                cardText.visibility = View.VISIBLE

                // This visibility is provisional, because bindItem below resets it from
                // isExpanded.
                binding.expandedView.visibility = View.VISIBLE
                detailsLabel.isEnabled = true
                detailsLabel.visibility = View.VISIBLE
            } else {
                serialLabel.visibility = View.GONE
                serialText.visibility = View.GONE
                balanceLabel.visibility = View.GONE
                balanceText.visibility = View.GONE
                cardLabel.visibility = View.GONE
                cardText.visibility = View.GONE
                detailsLabel.isEnabled = false
                detailsLabel.visibility = View.GONE
            }

            // bindItem must run after the block above so that the expanded flag, not the presence
            // of details, decides whether the expanded view is finally shown.
            bindItem(binding, holder, item)
            binding.expandButton.setOnClickListener {
                // The dropdown listener is called before the toggle, so it sees the old state:
                // false when the user is expanding the row.
                dropdownListener.onClick(item, dropdownData[item.activityId])
                item.isExpanded = !item.isExpanded!!
                // The position is read at click time rather than captured at bind time, and
                // NO_POSITION is skipped for holders no longer tied to an adapter position.
                val currentPosition = holder.adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    // An explicit rebind is needed because the diff callback ignores isExpanded,
                    // so a list update would not redraw the toggled row.
                    this@ListHistoryAdapter.notifyItemChanged(currentPosition)
                }
            }
            detailsButton.setOnClickListener {
                listener.onClick(item, dropdownData[item.activityId])
            }
        }
    }

    inner class ViewHolder(val binding: ListHistoryItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<UserActivity> = object : DiffUtil.ItemCallback<UserActivity>() {
            // Rows count as the same entry when their activity IDs match.
            override fun areItemsTheSame(oldItem: UserActivity, newItem: UserActivity): Boolean {
                return oldItem.activityId == newItem.activityId
            }

            // Only amount, description, date and type are compared. Changes to isExpanded or to
            // the details cache never trigger a redraw through the diff.
            override fun areContentsTheSame(oldItem: UserActivity, newItem: UserActivity): Boolean {
                return oldItem.amount == newItem.amount &&
                    oldItem.description == newItem.description &&
                    oldItem.date == newItem.date &&
                    oldItem.type == newItem.type
            }
        }
    }

    /**
     * Wraps a lambda so that the row click and the expand click can each take their own handler,
     * and the second argument is null when no details are cached for that activity.
     */
    class OnClickListener(val clickListener: (activity: UserActivity, activityDropdown: GetActivityResponse?) -> Unit) {
        fun onClick(item: UserActivity, itemDropdownData: GetActivityResponse?) = clickListener(item, itemDropdownData)
    }
}
