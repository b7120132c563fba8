package app.selberen.viewmodel

class TripRequestLambda(
    private val owner: SelbeRenViewModel,
    private val cardId: String,
    private val page: Int,
    private val filter: String?
) : suspend () -> ActivitiesResponse? {
    override suspend fun invoke(): ActivitiesResponse? {
        // The repository takes page first, then card id, unlike this constructor's order.
        return owner.subePayRepository.sendActivity(page, cardId, filter)
    }
}
