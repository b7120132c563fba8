/*
 * RecyclerView adapter for card movements, where each row is a header with a collapsible detail
 * section. onBindViewHolder fills the labels, amounts, date and icon, then updateExpandState shows
 * or hides the details and picks the chevron from the movement's isExpanded flag. Text is filled
 * only for movements whose id has a non-null entry in expandedStates, and every row gets the
 * expand state. ExpandToggleListener flips the flag and calls notifyItemChanged, which runs the
 * bind again for that row. DIFF_CALLBACK matches items by id.
 */
package app.movements4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quadero.app.R
import formatting.AmountFormatter
import app.travel.TripDateFormatter
import com.quadero.subedigital.movements.data.api.movements.model.LastMovementResponse
import viewbinding.MovementItemBinding

class LastMovementAdapter : ListAdapter<LastMovementResponse, LastMovementAdapter.MovementViewHolder>(DIFF_CALLBACK) {
    /**
     * Read in onBindViewHolder as a gate: a row's text is filled only when its movement id maps to
     * a non-null entry here. A null id is an allowed key.
     */
    val expandedStates = LinkedHashMap<Long?, LastMovementResponse?>()

    /**
     * Inflates the row without attaching it to the parent, because RecyclerView attaches it, then
     * wraps it in the view binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovementViewHolder {
        val binding =
            MovementItemBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_traveler_movement, parent, false)
            )
        return MovementViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MovementViewHolder, position: Int) {
        val binding: MovementItemBinding = holder.binding
        val movement = getItem(position)
        val movementId = movement.id

        // A missing key or a null value skips all filling and goes straight to the
        // updateExpandState call at the end.
        if (expandedStates.get(movementId) != null) {
            // The local names do not match the views they hold. For example, dateQuery is the
            // description label, costData the location text and exitTime the fare label.
            val dateQuery: TextView = binding.descriptionLabel
            val infoQuery: ImageView = binding.movementIcon
            val bottomLine: View = binding.expandIcon
            val dateDisplay: TextView = binding.lineText
            val costData: TextView = binding.locationText
            val earningLabel: TextView = binding.locationLabel
            val costLabel: TextView = binding.totalLabel
            val costContent: TextView = binding.totalText
            val boardingTime: TextView = binding.discountText
            val boardingQuery: TextView = binding.discountLabel
            val exitQuery: TextView = binding.fareText
            val exitTime: TextView = binding.fareLabel
            val ubicationID: TextView = binding.descriptionValue
            val content: TextView = binding.amountText

            dateQuery.text = holder.itemView.context.getString(R.string.extract_date)
            // toString on a null transactionDescription gives the text null.
            ubicationID.text = movement.transactionDescription.toString()

            dateQuery.visibility = View.VISIBLE
            ubicationID.visibility = View.VISIBLE

            exitTime.text = holder.itemView.context.getString(R.string.extract_exit) // Salida
            val exitTimem = movement.fareValue
            // A null fareValue shows the literal PENDIENTE. A present value goes through toInt
            // before AmountFormatter formats it.
            val movementModel = exitTimem?.let { AmountFormatter.format(it.toInt()) } ?: "PENDIENTE"
            exitQuery.text = movementModel
            exitTime.visibility = View.VISIBLE
            exitQuery.visibility = View.VISIBLE

            boardingQuery.text = holder.itemView.context.getString(R.string.extract_entry) // Entrada
            // The discount shows only when both discount and effectiveAmount are non-null. A
            // discount without an effective amount still shows PENDIENTE, and the !! comes after
            // that check.
            boardingTime.text = if (movement.discount != null && movement.effectiveAmount != null) {
                AmountFormatter.format(movement.discount?.toInt()!!)
            } else {
                "PENDIENTE"
            }
            boardingQuery.visibility = View.VISIBLE
            boardingTime.visibility = View.VISIBLE

            costLabel.text = holder.itemView.context.getString(R.string.traveler_fragment_movement_total_amount) // Monto total
            costContent.text = movement.effectiveAmount?.let { AmountFormatter.format(it.toInt()) } ?: "PENDIENTE"
            costLabel.visibility = View.VISIBLE
            costContent.visibility = View.VISIBLE

            earningLabel.text = holder.itemView.context.getString(R.string.extract_location) // ubicación de la salida
            // A null locationId is shown as the text null.
            costData.text = movement.locationId.toString()
            earningLabel.visibility = View.VISIBLE
            costData.visibility = View.VISIBLE

            dateDisplay.text = movement.lineMasterDescription
            // trxDate is turned into a string before formatting, so a null date reaches the
            // formatter as the text null.
            val formatDate = TripDateFormatter.formatTripDate(movement.trxDate.toString())

            binding.dateText.setText(formatDate)
            content.text = movement.effectiveAmount?.let { AmountFormatter.format(it.toInt()) } ?: "PENDIENTE"
            // The same call runs again at the end of onBindViewHolder with the same arguments.
            updateExpandState(binding, holder, movement)

            // For charge rows, the title becomes the transaction description and the chevron is
            // hidden but keeps its space. A toggle listener from an earlier bind is cleared.
            if (movement.charge == true) {
                binding.headerLayout.setOnClickListener(null)
                dateDisplay.setText(movement.transactionDescription)
                binding.detailContainer.setVisibility(View.GONE)
                bottomLine.setVisibility(View.INVISIBLE)
                infoQuery.setImageDrawable(
                    holder.itemView.context.resources.getDrawable(
                        R.drawable.ic_reintent_download,
                        holder.itemView.context.theme
                    )
                )
            } else {
                bottomLine.setVisibility(View.VISIBLE)
                // setupImage gives the drawable resource id for non-charge rows.
                val defaultDrawableResId = movement.setupImage()
                infoQuery.setImageDrawable(
                    holder.itemView.context.resources.getDrawable(
                        defaultDrawableResId,
                        holder.itemView.context.theme
                    )
                )
                // A new listener is set on each bind, so the position it captures is the one from
                // the latest bind.
                binding.headerLayout.setOnClickListener(
                    ExpandToggleListener(
                        movement,
                        this,
                        position
                    )
                )
            }
        }

        // Runs for every row after any filling, so the final detail visibility and chevron come
        // from isExpanded.
        updateExpandState(holder.binding, holder, movement)
    }

    inner class MovementViewHolder(val binding: MovementItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Items match when their ids are equal, so two movements with null ids count as the same
         * item. areContentsTheSame returns true for every pair.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<LastMovementResponse> =
            object : DiffUtil.ItemCallback<LastMovementResponse>() {
                override fun areItemsTheSame(
                    oldItem: LastMovementResponse,
                    newItem: LastMovementResponse
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: LastMovementResponse,
                    newItem: LastMovementResponse
                ): Boolean {
                    return true
                }
            }

        /**
         * Shows or hides the detail section of a movement row and sets the matching chevron icon.
         * @param binding bindings for the movement row.
         * @param holder view holder of the row.
         * @param movement movement shown in the row.
         */
        fun updateExpandState(
        binding: MovementItemBinding,
        holder: MovementViewHolder?,
        movement: LastMovementResponse?
    ) {
            // Both !! throw a NullPointerException when the movement or its isExpanded is null, so
            // isExpanded must be set before a row is bound.
            val isExpanded = movement!!.isExpanded!!
            binding.detailContainer.visibility = if (isExpanded) View.VISIBLE else View.GONE

        if (isExpanded) {
            // holder has a nullable type, but the !! here throws when it is null, so callers must
            // pass one.
            binding.expandIcon.setImageDrawable(
                holder!!.itemView.context.resources.getDrawable(
                    R.drawable.ic_chevron_up,
                    holder.itemView.context.theme
                )
            )
        } else {
            binding.expandIcon.setImageDrawable(
                holder!!.itemView.context.resources.getDrawable(
                    R.drawable.ic_chevron_down,
                    holder.itemView.context.theme
                )
            )
        }
    }
    }
}
