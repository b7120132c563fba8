/*
 * Shows a Material alert for a suspended payment card from the paycard-manage fragment, naming the
 * card's brand in the message, with an Aceptar button wired to DismissDialogListener.
 */
package app.aldador

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quadero.subecharge.api.mobile_exchange.model.PaymentCard
import com.quadero.subecharge.buy_charge.AldaDorPaycardManageFragment

class SuspendedPaycardDialogLambda(private val fragment: AldaDorPaycardManageFragment) : (PaymentCard) -> kotlin.Unit {

    override fun invoke(paymentCard: PaymentCard) {
        // Passing 0 as the theme override keeps the context's default Material alert dialog theme.
        val builder = MaterialAlertDialogBuilder(fragment.requireContext(), 0)
        builder.setTitle("Tarjeta suspendida")
        builder.setMessage("Tu tarjeta " + paymentCard.cardPaymentBrand + " se encuentra suspendida. Te recomendamos comunicarte con el emisor.")
        builder.setPositiveButton("Aceptar", DismissDialogListener())
        builder.show()
    }
}
