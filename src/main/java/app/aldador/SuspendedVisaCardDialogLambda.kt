/*
 * Shows a Material alert from the amount fragment saying the Visa card is suspended. The message
 * text is fixed whatever card is passed in, and the Aceptar button is wired to
 * DismissDialogListener.
 */
package app.aldador

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quadero.subecharge.api.mobile_exchange.model.PaymentCard
import com.quadero.subecharge.buy_charge.AldaDorAmountFragment

class SuspendedVisaCardDialogLambda(private val fragment: AldaDorAmountFragment) : (PaymentCard) -> kotlin.Unit {

    override fun invoke(paymentCard: PaymentCard) {
        val builder = MaterialAlertDialogBuilder(fragment.requireContext(), 0)
        builder.setTitle("Tarjeta suspendida")
        builder.setMessage("Tu tarjeta Visa se encuentra suspendida. Te recomendamos comunicarte con el emisor.")
        builder.setPositiveButton("Aceptar", DismissDialogListener())
        builder.show()
    }
}
