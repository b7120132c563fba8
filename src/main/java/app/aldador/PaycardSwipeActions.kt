/*
 * Supplies the right-button action for swiped rows in the payment card list. It reads the card at
 * the given position from the fragment's RecyclerView adapter and opens a confirmation dialog
 * naming the card's brand and pan. Cancelar gets a DismissDialogListener, and Aceptar gets a
 * PaycardDeleteListener bound to that card.
 */
package app.aldador

import com.quadero.appcommons.view.SwipeControllerActions
import com.quadero.subecharge.api.mobile_exchange.model.PaymentCard
import com.quadero.subecharge.buy_charge.AldaDorPaycardManageFragment
import com.quadero.subecharge.buy_charge.PaymentCardAdapter as PayCardAdapter
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import com.quadero.subecharge.databinding.FragmentAldaDorPaycardManageBinding as PaycardManageBinding

class PaycardSwipeActions(val fragment: AldaDorPaycardManageFragment) :
    SwipeControllerActions() {

    override fun onRightClicked(viewHolderPosition: Int) {
        val binding = fragment.binding as PaycardManageBinding
        val adapter = binding.recyclerView.adapter as PayCardAdapter
        // The position comes from the holder's adapter position, and the cast throws
        // ClassCastException if the item there is not a PaymentCard.
        val paymentCard = adapter.items[viewHolderPosition] as PaymentCard

        // Theme id 0 makes the builder use the context's default alert dialog theme.
        val builder = AlertDialogBuilder(fragment.requireContext(), 0)
        // Dialog title and message
        builder.setTitle("Quitar tarjeta")
        builder.setMessage("¿Querés eliminar tu tarjeta " + paymentCard.cardPaymentBrand + " terminada en " + paymentCard.pan + " ?")
        builder.setNegativeButton("Cancelar", DismissDialogListener())
        builder.setPositiveButton(
            "Aceptar", PaycardDeleteListener(fragment, paymentCard)
        )

        builder.show()
    }
}
