/*
 * Holds a deferred cancelActivity call that passes retries, serial number and alias in the
 * repository's own order.
 */
package app.selberen.viewmodel

class CardOperationLambda(
    private val viewModel: SelbeRenViewModel,
    private val serialNumber: String,
    private val cvvRetries: Int,
    private val alias: String
) {
    suspend operator fun invoke() =
        viewModel.subePayRepository.cancelActivity(cvvRetries, serialNumber, alias)
}
