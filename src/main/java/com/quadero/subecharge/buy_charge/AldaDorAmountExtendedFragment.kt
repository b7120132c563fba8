/*
 * Shows a list of selectable charge amounts and passes the one the user taps back to the previous
 * screen. Its data comes from an activity-scoped SelbeRenViewModel: initGui fills the list from
 * serialNumbers and sets the warning title from defaultLimit. The base class drives the progress
 * bar and content views from the chargeResult events. A tap stores the value in the previous
 * back-stack entry's saved state under "selectedAmount", then pops this screen.
 */
package com.quadero.subecharge.buy_charge

import androidx.navigation.fragment.findNavController

import app.aldador.AmountExtendedFragmentBase
import app.livedata.SingleEventLiveData
import app.resource.NssaResource
import app.selberen.viewmodel.SelbeRenViewModel
import app.viewmodel.BaseRepositoryViewModel

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.progressindicator.LinearProgressIndicator
import com.quadero.subecharge.R
import com.quadero.subecharge.api.mobile_exchange.model.ChargeSelbeRenResponse
import com.quadero.subecharge.databinding.FragmentAldaDorAmountExtendedBinding

class AldaDorAmountExtendedFragment:
    AmountExtendedFragmentBase <ChargeSelbeRenResponse, String?, FragmentAldaDorAmountExtendedBinding>(AmountExtendedBindingInflater.INFLATER) {

    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Scoped to the activity, so serialNumbers, defaultLimit and chargeResult are shared with
     * other fragments and outlive this one.
     */
    private val viewModel by
    activityViewModels <SelbeRenViewModel> ()

    override fun generalErrorViewModel(): BaseRepositoryViewModel =
        viewModel

    override fun initGui() {
        layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter =
            adapter.apply {
                // Each value is formatted before display, so the string passed back on a tap is
                // the formatted text, not the raw value.
                submitList(viewModel.serialNumbers.map {
                    SelbeRenViewModel.AmountFormatter.formatAmount(it)
                })
            }

        binding.warningCard.setupTitle(
            getString(R.string.buy_charge_amount_warning_card_title, viewModel.defaultLimit)
        )
    }

    /**
     * Only delegates, so success is handled entirely by the base class.
     */
    override fun onSuccess(resultNssaResource: NssaResource<out ChargeSelbeRenResponse, out String?>) {
        super.onSuccess(resultNssaResource)
    }

    override fun views(): List<CoordinatorLayout> = listOf(binding.contentLayout)

    override fun progressIndicator(): LinearProgressIndicator = binding.progressBar

    /**
     * The base class observes this single-event stream, so a result is delivered once and is not
     * replayed after a configuration change.
     */
    override fun resultNssaResourceLiveData(): SingleEventLiveData<NssaResource<ChargeSelbeRenResponse, String?>> = viewModel.chargeResult

    // Hands the chosen amount back to the previous screen and closes this one
    private val adapter =
        StringItemAdapter(StringItemAdapter.AdapterCallbacks { item ->
            findNavController().previousBackStackEntry?.savedStateHandle?.set("selectedAmount", item)
            // Pops even when there is no previous entry, in which case the selected value is
            // dropped.
            findNavController().popBackStack()
        })
}
