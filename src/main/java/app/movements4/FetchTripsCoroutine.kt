package app.movements4

import app.livedata.RepositoryResult
import com.quadero.subedigital.movements.ui.history.ListTripsViewModel

/**
 * Loads the card's movements between the two dates (both null: the last month) into the view
 * model's list.
 */
class FetchTripsCoroutine(
    private val viewModel: ListTripsViewModel,
    private val startDate: Long?,
    private val endDate: Long?
) : suspend () -> RepositoryResult<Unit> {
    override suspend fun invoke(): RepositoryResult<Unit> =
        viewModel.movementsUseCase.loadMovementsForRange(startDate, endDate)
}
