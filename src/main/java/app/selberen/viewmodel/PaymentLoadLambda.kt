package app.selberen.viewmodel

/**
 * Reads SelbeRen entries from the local data use case; null passes through.
 */
class PaymentLoadLambda(private val owner: SelbeRenViewModel) : suspend () -> MutableList<SelbeRen>? {
    override suspend fun invoke(): MutableList<SelbeRen>? {
        return owner.getLocalSelbeRenDataUseCase.loadCards()
    }
}
