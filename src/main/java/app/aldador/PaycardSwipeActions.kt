package app.aldador

import com.quadero.app.settings.maincardselection.ui.MainCardSelectionDialogCancelListener
import com.quadero.appcommons.view.SwipeControllerActions
import com.quadero.subecharge.api.mobile_exchange.model.PaymentCard
import com.quadero.subecharge.buy_charge.AldaDorPaycardManageFragment
import com.quadero.subecharge.buy_charge.PayCardAdapter
import dialogs.AlertDialogBuilder
import viewbinding2.PaycardManageBinding

class PaycardSwipeActions(val fragment: AldaDorPaycardManageFragment) :
    SwipeControllerActions() {

    /**
     * viewHolderPosition must index a PaymentCard in the adapter, otherwise the cast throws; asks
     * for confirmation showing brand and pan.
     */
    override fun onRightClicked(viewHolderPosition: Int) {
        val binding = fragment.binding as PaycardManageBinding
        val adapter = binding.recyclerView.adapter as PayCardAdapter
        val paymentCard = adapter.items[viewHolderPosition] as PaymentCard

        val builder = AlertDialogBuilder(fragment.requireContext(), 0)
        val params = builder.params
        // Dialog title and message
        params.d = "Quitar tarjeta"
        params.f = "¿Querés eliminar tu tarjeta " + paymentCard.cardPaymentBrand + " terminada en " + paymentCard.pan + " ?"
        builder.setNegativeButton("Cancelar", MainCardSelectionDialogCancelListener(1))
        // Accept passes this exact card to PaycardDeleteListener, so a later list change cannot
        // shift the target.
        builder.setPositiveButton(
            "Aceptar", PaycardDeleteListener(fragment, paymentCard)
        )

        builder.show()
    }
}
