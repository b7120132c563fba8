package app.selberen.viewmodel

/**
 * Binds requestId for a payment-token check that runs only when invoked.
 */
class SelbeRenLookupLambda(
    private val viewModel: SelbeRenViewModel,
    private val requestId: Long
) {
    suspend operator fun invoke() =
        viewModel.subePayRepository.checkPaymentToken(requestId)
}
