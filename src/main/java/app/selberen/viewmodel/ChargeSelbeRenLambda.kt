/*
 * Captures every argument of a charge so that invoking it later calls the repository's
 * chargeSelbeRen with them in constructor order and returns that suspend call's result.
 */
package app.selberen.viewmodel

import java.math.BigDecimal

class ChargeSelbeRenLambda(
    private val viewModel: SelbeRenViewModel,
    private val serialNumber: String,
    private val amount: BigDecimal,
    private val requestId: Long,
    private val installments: Int,
    private val alias: String,
    private val cvvRetries: Int
) {
    suspend operator fun invoke() =
        viewModel.subePayRepository.chargeSelbeRen(
            serialNumber,
            amount,
            requestId,
            installments,
            alias,
            cvvRetries
        )
}
