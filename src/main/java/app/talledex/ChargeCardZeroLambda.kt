package app.talledex

class ChargeCardZeroLambda(val owner: CardsToChargeFragment) :
    Function1<OwnSelbeRen, Unit> {
    override fun invoke(card: OwnSelbeRen) {
        // Same as ChargeCardLambda except that it passes 0 where that one passes 12.
        P2.d_2.a(owner)
            .p(
                ChargeMethodToAldaDorAmountAction(
                    "",
                    0,
                    card.cardNumber,
                    card.type
                )
            )
    }
}
