/*
 * Shows the movement history in a list that loads more entries while scrolling, with a date range
 * picker, a line-name search and an export button. Clicks and observing are handled by helper
 * classes, each given this fragment. The view model is shared with the activity and is refreshed
 * on every resume, and its movements feed the list through the observer. filterTrips narrows a
 * given list by searchText before handing it to the list view.
 */
package com.quadero.subedigital.movements.ui.history

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadero.subedigital.databinding.FragmentListTripsBinding
import com.quadero.subedigital.movements.data.api.movements.model.LastMovementResponse
import app.dni.qr.DniInputClickListener
import app.movements.ScrollPaginationListener
import app.movements4.DateRangeFetcher
import app.movements4.ExportTripsClickListener
import app.movements4.FetchTripsCoroutine
import app.movements4.FilterChangedHandler
import app.movements4.TripsBaseFragment
import app.movements4.TripsLoadedHandler
import app.movements4.UnitCallbackHandler
import app.viewmodel.BaseRepositoryViewModel
import java.util.Locale

class ListTripsFragment : TripsBaseFragment<FragmentListTripsBinding>(FragmentListTripsBinding::inflate) {

    /**
     * Scoped to the activity, so this instance outlives the fragment's view and is shared with
     * other fragments of the same activity.
     */
    val viewModel: ListTripsViewModel by activityViewModels()

    /**
     * Read by filterTrips; while it is empty, no filtering by text is done.
     */
    var searchText: String = ""

    override fun generalErrorViewModel(): BaseRepositoryViewModel = viewModel

    override fun initGui() {
        // The spinner shows only while the adapter holds no movements, so coming back to an
        // already filled list does not show it.
        if (binding.movementsList.adapter.currentList.isEmpty()) {
            binding.progressIndicator.visibility = View.VISIBLE
        } else {
            binding.progressIndicator.visibility = View.GONE
        }

        // Vertical list that asks for more movements while scrolling
        val movementsList = binding.movementsList
        val layoutManager = LinearLayoutManager(movementsList.context)
        movementsList.binding.recyclerView.layoutManager = layoutManager
        movementsList.binding.recyclerView.addOnScrollListener(
            ScrollPaginationListener(movementsList, layoutManager)
        )

        binding.apply {
            searchView.apply {
                binding.dateRangeButton.setOnClickListener(
                    DniInputClickListener(
                        1,
                        parentFragmentManager,
                        DateRangeFetcher(this@ListTripsFragment)
                    )
                )
                setupSearchByLineName(FilterChangedHandler(this@ListTripsFragment))
            }
            exportButton.setOnClickListener(ExportTripsClickListener(this@ListTripsFragment))
        }
    }

    override fun observeViewModel() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // handler never touches a destroyed binding.
        viewModel.movements.observe(viewLifecycleOwner, TripsLoadedHandler(this)::invoke)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first creation, so returning to the screen reloads the
        // movements; both extra fetch arguments are left null.
        viewModel.callRepositoryMethod2(
            call = FetchTripsCoroutine(viewModel, null, null),
            onSuccess = UnitCallbackHandler
        )
    }

    companion object {
        // Keeps the movements whose line, or whose description for charges, contains the search text
        fun ListTripsFragment.filterTrips(trips: ArrayList<LastMovementResponse>?) {
            // With an empty search, duplicates are dropped by equals and a null input stays null.
            // Otherwise, duplicates are kept and a null input becomes an empty list, because the
            // trailing elvis belongs only to the else branch.
            val filteredTrips = if (searchText.isEmpty()) trips?.distinct()?.let { ArrayList(it) } else
                trips?.filter {
                    (it.lineMasterDescription?.lowercase(Locale.ROOT)?.contains(searchText.lowercase(Locale.ROOT)) ?: false) ||
                            if (it.charge == true)
                                // Only charge movements are matched on their transaction
                                // description; e.g. search "carga" matches a charge described
                                // "Carga virtual", but a non-charge only matches through its line.
                                it.transactionDescription?.lowercase(Locale.ROOT)?.contains(searchText.lowercase(Locale.ROOT)) ?: false
                            else
                                false
                }?.let {
                    ArrayList(it)
                } ?: ArrayList()
            binding.movementsList.setMovements(filteredTrips)
        }
    }
}
