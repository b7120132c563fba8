/*
 * Card callback that stores the tapped card as the fragment's selectedCard before refreshing its
 * button state, so the refresh sees the new card.
 */
package app.aldador

import com.quadero.subecharge.api.mobile_exchange.model.PaymentCard
import com.quadero.subecharge.buy_charge.AldaDorAmountFragment

class CardSelectedLambda(private val fragment: AldaDorAmountFragment) : (PaymentCard) -> kotlin.Unit {

    override fun invoke(card: PaymentCard) {
        fragment.selectedCard = card
        fragment.updateButtonState()
    }
}
