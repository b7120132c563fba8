/*
 * Suspending loader that returns the owner's payment cards; it throws if paymentCardActionUseCase
 * is null.
 */
package app.selberen.viewmodel

class CardLoadLambda(private val owner: SelbeRenViewModel) : suspend () -> MutableList<SubePaymentCard>? {
    override suspend fun invoke(): MutableList<SubePaymentCard>? {
        return owner.paymentCardActionUseCase!!.loadCards()
    }
}
