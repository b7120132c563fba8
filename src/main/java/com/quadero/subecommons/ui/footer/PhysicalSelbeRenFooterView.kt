/*
 * A footer that shows a newline-joined block made of an optional balance notice and a
 * pending-charges line, and hides the block when neither applies.
 */
package com.quadero.subecommons.ui.footer

import databinding.PhysicalSubeCardFooterBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.quadero.subecommons.R
import com.quadero.subecommons.data.PhysicalSelbeRenStatus

internal class PhysicalSelbeRenFooterView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    val binding = PhysicalSubeCardFooterBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The group stays hidden from inflation until showPendingCharges produces at least one
        // message.
        binding.groupMessages.isVisible = false
    }

    private fun getBalanceMessage(): String {
        return context.getString(R.string.sale_cost_balance_card)
    }

    fun showPendingCharges(showBalance: Boolean, pendingCharges: PhysicalSelbeRenStatus.WithCard.PendingCharges) = with(binding) {
        val messages = buildList {
            if (showBalance) {
                this += getBalanceMessage()
            }
            // A quantity of 0 or less adds no line; 1 picks the singular string and 3 the plural,
            // each formatted with the quantity and then the amount.
            if (pendingCharges.quantity > 0) {
                val id =
                    if (pendingCharges.quantity > 1) R.string.pending_charges_plural else R.string.pending_charge_single
                this += context.getString(id, pendingCharges.quantity, pendingCharges.amount)
            }
        }.joinToString("\n")

        // With showBalance false and no charges the text is empty, so the group is hidden again
        // even if an earlier call showed it.
        if (messages.isNotEmpty()) {
            textMessages.text = messages
            groupMessages.isVisible = true
        } else {
            groupMessages.isVisible = false
        }
    }

}
