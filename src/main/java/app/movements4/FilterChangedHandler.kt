/*
 * Stores the new search text on the fragment and refilters the current movements through the
 * fragment's filterTrips, after converting them to response objects.
 */
package app.movements4

import com.quadero.subedigital.movements.domain.model.LastMovement
import com.quadero.subedigital.movements.ui.history.ListTripsFragment

class FilterChangedHandler(
    val fragment: ListTripsFragment
) : (String) -> Unit {

    override fun invoke(filterType: String) {
        fragment.searchText = filterType
        val lastMovements = fragment.viewModel
            .movements
            .value as List<LastMovement>?

        val response = lastMovements?.map { it.castToLastMovement() }

        // A null list from the view model is passed on as null.
        with(ListTripsFragment) { fragment.filterTrips(response?.let { ArrayList(it) }) }
    }
}
