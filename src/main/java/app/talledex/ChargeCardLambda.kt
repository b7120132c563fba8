/*
 * Handles a tap on one of the user's cards in CardsToChargeFragment by navigating to the amount
 * screen. It passes an empty string, 12, and the tapped card's number and type.
 */
package app.talledex

import androidx.navigation.fragment.NavHostFragment
import app.icons.IconItem
import app.icons.IconLists

class ChargeCardLambda(val owner: CardsToChargeFragment) :
    Function1<OwnSelbeRen, Unit> {
    override fun invoke(card: OwnSelbeRen) {
        val navController = NavHostFragment.findNavController(owner)
        val iconItems: List<IconItem> = IconLists.iconItems
        navController
            .navigate(
                ChargeMethodToAldaDorAmountAction(
                    "",
                    12,
                    card.cardNumber,
                    card.type
                )
            )
    }
}
