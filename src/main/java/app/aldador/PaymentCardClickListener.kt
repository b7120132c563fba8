/*
 * Handles a tap on one row of PaymentCardAdapter. A card whose status is "SUSPENDIDO" goes only to
 * onSelectListener. Otherwise, and only in compact layout, the tap moves the selection, redraws
 * the old and new rows, and passes the card to onDeleteListener.
 */
package app.aldador

import android.view.View
import com.quadero.subecharge.api.mobile_exchange.model.PaymentCard
import com.quadero.subecharge.buy_charge.PaymentCardAdapter

class PaymentCardClickListener(
    private val card: PaymentCard,
    private val adapter: PaymentCardAdapter,
    private val position: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (card.status == "SUSPENDIDO") {
            adapter.onSelectListener.function(card)
            return
        }
        if (adapter.compactLayout) {
            adapter.selectedPosition = position

            // A value of -1 means no earlier selection, so there is no old row to redraw.
            if (adapter.previousPosition == -1) {
                adapter.previousPosition = position
            } else {
                adapter.notifyItemChanged(adapter.previousPosition)
                adapter.previousPosition = adapter.selectedPosition
            }

            adapter.notifyItemChanged(adapter.selectedPosition)
            adapter.onDeleteListener.clickListener(card)
        }
    }
}
