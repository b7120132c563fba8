/*
 * Handles a picked date range by clearing the search input, hiding the empty state and starting a
 * range load through the fragment's view model.
 */
package app.movements4

import android.view.View
import com.quadero.subedigital.movements.ui.history.ListTripsFragment

class DateRangeFetcher(
    val fragment: ListTripsFragment
) : (Long, Long) -> Unit {

    override fun invoke(startDate: Long, endDate: Long) {
        fragment.binding.searchView.binding.searchInput.setText(null as String?)

        fragment.binding.emptyState.root.visibility = View.GONE

        val viewModel = fragment.viewModel
        // UnitCallbackHandler ignores its argument, so this class does nothing with the load's
        // result.
        viewModel.callRepositoryMethod2(
            call = { viewModel.movementsUseCase.loadMovementsForRange(startDate, endDate) },
            onSuccess = UnitCallbackHandler
        )
    }
}
