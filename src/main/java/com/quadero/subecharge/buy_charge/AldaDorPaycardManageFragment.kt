/*
 * Shows the user's saved payment cards in a list and keeps that list in step with the view model.
 * initGui asks for the cards, and each card list that comes back is either bound to a new adapter
 * or swapped into the existing one. A successful boolean result starts another load, so a change
 * to the cards shows up once the fresh list arrives. The charge result is handed to the base class
 * through resultNssaResourceLiveData and progressIndicator.
 */
package com.quadero.subecharge.buy_charge

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.aldador.NoOpCardLambda
import app.aldador.PaycardManageFragmentBase
import app.aldador.PaycardManageNavigationLambda
import app.aldador.PaycardSwipeActions
import app.aldador.SuspendedPaycardDialogLambda
import app.aldador.SwipeControllerCallback
import app.livedata.SingleEventLiveData
import app.resource.NssaResource
import app.resource.ResourceStatus
import app.selberen.viewmodel.SelbeRenViewModel
import app.viewmodel.BaseRepositoryViewModel
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.quadero.subecharge.R
import com.quadero.subecharge.api.mobile_exchange.model.ChargeSelbeRenResponse
import com.quadero.subecharge.api.mobile_exchange.model.PaymentCard
import com.quadero.subecharge.databinding.FragmentAldaDorPaycardManageBinding
import androidx.navigation.fragment.NavHostFragment

class AldaDorPaycardManageFragment : PaycardManageFragmentBase<ChargeSelbeRenResponse, String?, FragmentAldaDorPaycardManageBinding>(FragmentAldaDorPaycardManageBinding::inflate) {

    override fun generalErrorViewModel(): BaseRepositoryViewModel {
        return viewModel
    }


    override fun views(): List<View> {
        return emptyList()
    }

    val viewModel: SelbeRenViewModel by viewModels()

    override fun initGui() {
        // The response is handled by the paymentCards observer, which also clears the loading
        // state.
        viewModel.loadPaymentCards()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // On success the loading state stays until the reloaded card list arrives. On any other
        // status it is cleared here, because no reload follows.
        viewModel.booleanResult.observe(viewLifecycleOwner) { resource ->
            if (resource.status == ResourceStatus.SUCCESS) {
                viewModel.loadPaymentCards()
            } else {
                setNotLoadingGui()
            }
        }

        viewModel.paymentCards.observe(viewLifecycleOwner) { resource ->
            setNotLoadingGui()
            // A failed or pending emission only clears the loading state and leaves the rows
            // already shown untouched.
            if (resource.status != ResourceStatus.SUCCESS) return@observe
            val dataActual = resource.data?.toMutableList()

            // Building a new mutable list turns null data into an empty list and lets a
            // placeholder be added without changing the resource's own list.
            val data = dataActual.orEmpty().toMutableList()

            // For example, two cards give the exceeded title and no placeholder. One card gives
            // the max title plus a placeholder, so two rows. No cards give one placeholder row.
            if (data.size >= 2) {
                binding.warningCard.setupTitle(getString(R.string.exceeded_buy_sube_charge_cards_title))
            } else {
                binding.warningCard.setupTitle(getString(R.string.max_sube_charge_cards_title))
                // Placeholder card entry
                data.add(PaymentCard("Empty", "Empty", -1, "", ""))
            }
            // The adapter is null only on the first successful emission for this view. As a
            // result, the adapter, the layout manager and the ItemTouchHelper are each created
            // once, and later lists go through the else branch.
            if (binding.recyclerView.adapter == null) {

                // Inside the with block, a bare layoutManager means the RecyclerView's own
                // property. That is why this field is read through the qualified fragment
                // reference below.
                layoutManager = LinearLayoutManager(activity)
                with(binding.recyclerView) {
                    adapter = PaymentCardAdapter(
                        context,
                        onDeleteListener = PaymentCardItemViewHolder.ClickListenerWrapper(NoOpCardLambda),
                        onSelectListener = PaymentCardItemViewHolder.FunctionWrapper(SuspendedPaycardDialogLambda(this@AldaDorPaycardManageFragment)),
                        onActionListener = PaymentCardViewHolder.LambdaWrapper(PaycardManageNavigationLambda(this@AldaDorPaycardManageFragment)),
                        compactLayout = false
                    ).apply {
                        items = ArrayList(data)
                    }.also { adapter ->
                        layoutManager = this@AldaDorPaycardManageFragment.layoutManager
                        adapter.notifyDataSetChanged()
                    }
                }
                val swipeController = SwipeControllerCallback(
                    requireContext(),
                    PaycardSwipeActions(this@AldaDorPaycardManageFragment)
                )
                // Swipe gestures on rows are handled by PaycardSwipeActions for this fragment.
                val itemTouchhelper = ItemTouchHelper(swipeController)
                itemTouchhelper.attachToRecyclerView(binding.recyclerView)
            } else {
                // The cast relies on the first branch being the only place that sets this
                // RecyclerView's adapter.
                val adapter = binding.recyclerView.adapter as PaymentCardAdapter
                adapter.items = ArrayList(data)
                // This redraws every row, since the whole list is replaced instead of being
                // diffed.
                adapter.notifyDataSetChanged()
            }

        }
    }

    override fun resultNssaResourceLiveData(): SingleEventLiveData<NssaResource<ChargeSelbeRenResponse, String?>> {
        return viewModel.chargeResult
    }

    override fun progressIndicator(): LinearProgressIndicator {
        return binding.progressBar
    }

    override fun onSuccess(resultNssaResource: NssaResource<out ChargeSelbeRenResponse, out String?>) {
        super.onSuccess(resultNssaResource)
    }

    /**
     * This stays null until the first successful card list arrives.
     */
    var layoutManager: LinearLayoutManager? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NavHostFragment.findNavController(this)

    }
}
