/*
 * Shows a paged list of activity records loaded through a view model shared with the host
 * activity, fetching a first page when the adapter is empty and further pages as the user scrolls
 * down. Two flags guard the scroll listener: loadingFromPagination blocks repeat requests until
 * the list observer receives a result, and fetchedEveryItem stops requests once the data reports
 * no more items. The adapter gets two click callbacks: the first formats an item and navigates to
 * the detail screen, and the second asks the view model for one activity, whose result is handed
 * to adapter.addActivityInfo.
 */
package com.quadero.app.history.view

import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.formatCardNumber
import formatting.AmountFormatter
import app.resource.ResourceStatus
import com.quadero.app.databinding.FragmentHistoryBinding
import java.text.SimpleDateFormat

class ListTripsFragment : Hilt_ListTripsFragment<FragmentHistoryBinding>(FragmentHistoryBinding::inflate) {

    override fun generalErrorViewModel() = viewModel
    private val viewModel: HistoryViewModel by activityViewModels()
    /**
     * The adapter is a fragment field, not part of the view, so its list outlives a view rebuilt
     * on return from the detail screen, and initGui then skips the reload.
     */
    private val adapter = ListHistoryAdapter(
        ListHistoryAdapter.OnClickListener { _, activity ->
            val dateFormat = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss"
            )
            val dateFormat2 = SimpleDateFormat(
                "dd/MM/yyyy '-' HH:mm 'h'"
            )
            // A null item throws NullPointerException, and a date string not matching the first
            // pattern makes parse throw ParseException; a matching value is re-rendered in the
            // dd/MM/yyyy - HH:mm h form.
            val date = dateFormat.parse(activity!!.activity.date)
            // A null subeTransactionId is sent as 0.
            findNavController().navigate(
                ListTripsFragmentDirections.actionListTripsFragmentToHistoryDetailFragment(
                    amount = AmountFormatter.format(activity.subeChargeData.amount),
                    date = dateFormat2.format(date),
                    externalCardSerialNumber = activity.subeChargeData.externalCardSerialNumber.formatCardNumber(),
                    paymentCard = "${activity.cardPaymentData.brand} ***** ${activity.cardPaymentData.pan}",
                    transactionId = activity.activity.activityId,
                    subeId = activity.subeChargeData.subeTransactionId ?: 0,
                    status = activity.subeChargeData.status,
                    cardType = activity.activity.type
                )
            )
        }, ListHistoryAdapter.OnClickListener { activityItem, _ ->
            viewModel.getActivity(activityItem.activityId)
        }
    )

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // Only downward scrolls (positive dy) are checked, and only when no page request
                // is pending and more items remain.
                if (dy > 0 && loadingFromPagination.not() && fetchedEveryItem.not()) { //check for scroll down
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val pastVisibleItems: Int = layoutManager.findFirstVisibleItemPosition()

                    // request the next page once 80% of the loaded items have been reached
                    if ((visibleItemCount + pastVisibleItems) >= (totalItemCount * .8)) {
                        // With 30 items loaded, 6 visible and the first visible at position 18, 6
                        // + 18 = 24 ≥ 30 × 0.8 = 24, so a page is requested and the flag stays set
                        // until activitiesLiveData emits.
                        loadingFromPagination = true
                        // Page requests pass useDate = true, while the first load in initGui
                        // passes false; both ask for 30 records.
                        viewModel.getActivities(registryQty = 30, useDate = true)
                    }

                }
            }
        })
        binding.recyclerView.adapter = adapter
    }

    var fetchedEveryItem = false
    var loadingFromPagination = false

    override fun initGui() {
        fun doTodayCall() {
            binding.progressBar.visibility = View.VISIBLE
            viewModel.getActivities(registryQty = 30, useDate = false)
        }

        setupRecyclerView()
        // An empty adapter triggers the first load with the spinner shown; otherwise the list
        // already held is kept.
        if (adapter.currentList.isEmpty())
            doTodayCall()
        else
            binding.progressBar.visibility = View.GONE
    }

    override fun observeViewModel() {
        // The pagination flag is cleared and the spinner hidden on every emission, whatever its
        // status.
        viewModel.activitiesLiveData.observe(viewLifecycleOwner) { resource ->
            loadingFromPagination = false
            binding.progressBar.visibility = View.GONE
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    resource.data?.let { data ->
                        fetchedEveryItem = data.noMoreItems
                        val list = data.userActivities.toMutableList().toMutableList()
                        if (list.isEmpty() && adapter.currentList.isEmpty())
                            Toast.makeText(
                                requireContext(),
                                "No hay resultados para esta busqueda",
                                Toast.LENGTH_SHORT
                            ).show()
                        binding.progressBar.visibility = View.GONE
                        // The submitted list replaces what the adapter shows; the toast fires only
                        // when both the new list and the shown list are empty.
                        adapter.submitList(list)
                    }
                }
                ResourceStatus.ERROR -> {}
                ResourceStatus.LOADING -> {}
            }
        }
        viewModel.activityLivedata.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    // A SUCCESS result with null data throws NullPointerException.
                    adapter.addActivityInfo(resource.data!!)
                }
                ResourceStatus.ERROR -> {}
                ResourceStatus.LOADING -> {}
            }

        }
    }
}
