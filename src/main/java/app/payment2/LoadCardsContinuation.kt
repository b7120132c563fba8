/*
 * Suspending block that syncs payment cards through the view model's repository and returns the
 * result.
 */
package app.payment2

class LoadCardsContinuation(
    private val cardsViewModel: PaymentCardsViewModel
) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? =
        cardsViewModel.repository.syncPaymentCards()
}
