/*
 * Suspending request that forwards the stored card id, page and filter to the repository's
 * sendActivity, with page passed first.
 */
package app.selberen.viewmodel

import app.livedata.RepositoryResult

class TripRequestLambda(
    private val owner: SelbeRenViewModel,
    private val cardId: String,
    private val page: Int,
    private val filter: String
) : suspend () -> RepositoryResult<Unit> {
    override suspend fun invoke(): RepositoryResult<Unit> {
        return owner.subePayRepository.sendActivity(page, cardId, filter)
    }
}
