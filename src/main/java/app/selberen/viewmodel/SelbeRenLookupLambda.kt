/*
 * Suspend function object that returns the repository's checkPaymentToken result for the stored
 * request id.
 */
package app.selberen.viewmodel

import app.livedata.RepositoryResult

class SelbeRenLookupLambda(
    private val viewModel: SelbeRenViewModel,
    private val requestId: Long
) : suspend () -> RepositoryResult<Boolean> {
    override suspend operator fun invoke(): RepositoryResult<Boolean> =
        viewModel.subePayRepository.checkPaymentToken(requestId)
}
