package app.talledex

import app.icons.IconItem
import app.icons.IconLists

class ChargeCardLambda(val owner: CardsToChargeFragment) :
    Function1<OwnSelbeRen, Unit> {
    override fun invoke(card: OwnSelbeRen) {
        val navController = P2.d_2.a(owner)
        val iconItems: List<IconItem> = IconLists.getIconItems()
        // Same as ChargeCardZeroLambda except that it passes 12 where that one passes 0.
        navController
            .p(
                ChargeMethodToAldaDorAmountAction(
                    "",
                    12,
                    card.cardNumber,
                    card.type
                )
            )
    }
}
