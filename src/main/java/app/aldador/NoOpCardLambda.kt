/*
 * A single shared card callback whose invoke does nothing with the card.
 */
package app.aldador

import com.quadero.subecharge.api.mobile_exchange.model.PaymentCard

object NoOpCardLambda : (PaymentCard) -> kotlin.Unit {

    override fun invoke(it: PaymentCard) {}
}
