/*
 * Fills one movement row from a Transaction: an icon chosen by recordType and operationCode, a
 * date label, description, amount, place and an expandable detail area. Expansion state lives in
 * the Transaction's isExpanded field, so it follows the item across recycled holders. A click
 * flips that field and calls the adapter's callback, and the rebind that follows lets
 * changeExtendedState show or hide the detail and swap the arrow.
 */
package com.quadero.mysube.main.ui.adapter

import databinding.ItemMovementBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.quadero.mysube.R
import com.quadero.mysube.data.model.Transaction
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.format.DateTimeFormat
import java.util.Locale

class MovementViewHolder(private val binding: ItemMovementBinding) :
    RecyclerView.ViewHolder(binding.root) {



    /**
     * Every view is set again on each call because holders are reused for other items. isExpanded
     * must be non-null, since both the toggle and changeExtendedState unwrap it with !! and would
     * throw otherwise.
     */
    fun bind(movementItem: Transaction, doOnClick: () -> Unit) {
        // Picks the icon from recordType first, then from operationCode within that type; any
        // record type not listed shows uso.
        binding.movementIcon.setImageResource(
            when (movementItem.recordType) {
                12 -> {
                    if (movementItem.operationCode == 132)
                        R.drawable.micro_pago
                    else
                        R.drawable.uso
                }

                17 -> {
                    if (movementItem.operationCode == 108)
                        R.drawable.carga
                    else
                        R.drawable.micro_pago
                }

                22 -> {
                    R.drawable.red_sube
                }

                71 -> {
                    if (movementItem.operationCode in listOf(
                            111,
                            120,
                            91,
                            92,
                            93
                        )
                    ) {
                        R.drawable.carga
                    } else if (movementItem.operationCode == 119)
                        R.drawable.uso
                    else R.drawable.traspaso_saldo
                }

                else -> {
                    R.drawable.uso
                }
            }
        )
        //Fecha
        binding.dateTime.text = getDateTimeString(dateTimeFromString(movementItem.dateTime))
        //Descripcion
        binding.description.text =
            movementItem.transactionDescription + " " + movementItem.lineDescription
        //Importe
        binding.amount.text = itemView.context.getString(
            R.string.efective_amount,
            movementItem.efectiveAmount
        )
        //Labels
        binding.internalLabel.text = itemView.context.getString(R.string.interno)
        // replace removes every occurrence of "Interno " from the place text, while internalLabel
        // carries that label separately.
        binding.placeDescription.text = movementItem.placeDescription.replace("Interno ", "")


        binding.internalLabel.isVisible = true
        binding.placeDescription.isVisible = true

        changeExtendedState(movementItem, this)

        // Rows with operation code 120 cannot expand: the detail is hidden, the arrow keeps its
        // space but is invisible, and the click listener is cleared so a recycled holder cannot
        // keep the toggle from an earlier item.
        if (movementItem.operationCode == 120) {
            binding.expandedView.isVisible = false
            binding.expandIcon.isInvisible = true
            binding.clickArea.setOnClickListener(null)
        } else {
            binding.expandIcon.isVisible = true
            binding.clickArea.setOnClickListener {
                // Flips the state on the Transaction itself; doOnClick then triggers a rebind that
                // applies it through changeExtendedState.
                movementItem.isExpanded = !movementItem.isExpanded!!
                doOnClick()
            }
        }
        if (movementItem.operationCode != 120) changeExtendedState(movementItem, this)
    }


    /**
     * When expanded, shows the detail with an up arrow; otherwise hides it with a down arrow,
     * resolving both drawables against the item context's theme.
     */
    private fun changeExtendedState(transaction: Transaction, holder: MovementViewHolder) {
        if (transaction.isExpanded!!) {
            holder.binding.expandedView.isVisible = true
            holder.binding.expandIcon.setImageDrawable(
                holder.itemView.context.resources.getDrawable(
                    R.drawable.ic_baseline_keyboard_arrow_up,
                    holder.itemView.context.theme
                )
            )
        } else {
            holder.binding.expandedView.isVisible = false
            holder.binding.expandIcon.setImageDrawable(
                holder.itemView.context.resources.getDrawable(
                    R.drawable.ic_baseline_keyboard_arrow_down,
                    holder.itemView.context.theme
                )
            )
        }
    }

    private fun dateTimeFromString(value: String): DateTime {
        // Expects day/month/year followed by 24-hour time with seconds; input in any other shape
        // makes parseDateTime throw IllegalArgumentException, which propagates out of bind.
        return DateTimeFormat.forPattern("dd/MM/yyyy HH:mm:ss").parseDateTime(value)
    }

    private fun getDateTimeString(dateTime: DateTime): String {
        // Gives "Hoy 14:30" for a time on today's date, and "5 de " plus the Spanish month name
        // plus " 14:30" for one on an earlier day. differentDay only counts days forward, so a
        // later day also reads as Hoy.
        return (if (differentDay(dateTime, DateTime())) monthAndYearFormat(dateTime) else "Hoy") + " " + dateTime.toString(
            "HH:mm"
        )
    }

    // True when other falls on a later calendar day than dateTime
    private fun differentDay(dateTime: DateTime, other: DateTime): Boolean {
        return Days.daysBetween(dateTime.toLocalDate(), other.toLocalDate()).days > 0
    }

    private fun monthAndYearFormat(dateTime: DateTime): String =
        String.format(Locale("es"), "%d de %s", dateTime.dayOfMonth, dateTime.monthOfYear().getAsText(Locale("es")))


    companion object {
        fun create(view: ViewGroup): MovementViewHolder {
            val binding = ItemMovementBinding.bind(
                LayoutInflater.from(view.context)
                    .inflate(R.layout.item_movement, view, false)
            )
            return MovementViewHolder(binding)
        }
    }
}
