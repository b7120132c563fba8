/*
 * Navigates from CardsToChargeFragment to the amount screen like ChargeCardLambda, but passes 0
 * where that passes 12, plus the card's number and type.
 */
package app.talledex

import androidx.navigation.fragment.NavHostFragment

class ChargeCardZeroLambda(val owner: CardsToChargeFragment) :
    Function1<OwnSelbeRen, Unit> {
    override fun invoke(card: OwnSelbeRen) {
        NavHostFragment.findNavController(owner)
            .navigate(
                ChargeMethodToAldaDorAmountAction(
                    "",
                    0,
                    card.cardNumber,
                    card.type
                )
            )
    }
}
