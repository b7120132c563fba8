/*
 * Shows one card's details above a paged list of its movements, and switches between a loading
 * shimmer, an empty state, an error state and the list as paging load states change. initGui
 * registers the toolbar menu, sets the layout manager and starts collecting the adapter's load
 * states. observeViewModel fills the card header from the view model's status LiveData and feeds
 * transaction paging data into the same adapter. onCreateView draws a blank card before any data
 * arrives. The card number from the navigation arguments is used both to load transactions and as
 * the delete-card destination's argument.
 */
package com.quadero.mysube.main.ui

import com.squareup.phrase.Phrase
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.logging.Logger2
import app.resource.ResourceStatus
import app.viewmodel.BaseRepositoryViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.quadero.mysube.R
import com.quadero.mysube.databinding.MySubeFragmentBinding
import com.quadero.mysube.main.ui.adapter.MovementPagingAdapter
import com.quadero.subecommons.data.BenefitStatus
import com.quadero.subecommons.data.PhysicalSelbeRenStatus
import analytics.AnalyticsLogger
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MySubeFragment: Hilt_MySubeFragment<MySubeFragmentBinding>(
    MySubeFragmentBinding::inflate) {

    /**
     * Scoped to this fragment; generalErrorViewModel hands the same instance to the base class.
     */
    private val mySubeViewModel: MySubeViewModel by viewModels()

    private val args: MySubeFragmentArgs by navArgs()

    /**
     * Lazy, so the single adapter is shared by the load-state collector and by submitData in
     * observeViewModel.
     */
    private val adapter: MovementPagingAdapter by lazy { MovementPagingAdapter() }

    override fun initGui() {

        // Passing viewLifecycleOwner with RESUMED adds the menu only while the view is resumed and
        // drops it when the view is destroyed, so a recreated view does not stack a second copy.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Add menu items here
                menuInflater.inflate(R.menu.my_sube_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Handle the menu selection
                if (menuItem.itemId == R.id.change_sube_password){
                    // Returning true marks the item as handled; the false below leaves other item
                    // ids to other providers.
                    findNavController().navigate(
                        MySubeFragmentDirections.actionMySubeFragmentToChangeSubePasswordFragment())
                    return true
                }
                return false
            }

            override fun onPrepareMenu(menu: Menu) {

            }
            override fun onMenuClosed(menu: Menu) {

            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

        setupRecyclerView()

        adapterLoadStateProcess()
    }

    private fun adapterLoadStateProcess() {

        binding.recyclerViewMovements.adapter = adapter

        // Observe the LoadState for transactions
        viewLifecycleOwner.lifecycleScope.launch {

            // collectLatest drops the handling of an older state when a newer one arrives, and
            // each pass rewrites every visibility from scratch.
            adapter.loadStateFlow.collectLatest { loadState ->
                val errorState = loadState.mediator?.refresh

                // Hidden first so the shimmer stays on only when the Loading branch turns it back
                // on, that is, during a refresh with an empty list.
                binding.movementsShimmer.hideShimmer()

                // The mediator refresh state is null when paging has no remote mediator, and that
                // case falls into the NotLoading branch.
                when (loadState.mediator?.refresh) {
                    is LoadState.Loading -> {

                        if(adapter.itemCount == 0) {
                            binding.textViewNotificationMsj.text = getString(R.string.loading_message)
                            binding.movementsShimmer.showShimmer(true)
                        }
                    }
                    is LoadState.NotLoading, null -> {
                        binding.movementsShimmer.hideShimmer()
                        binding.textViewNotificationMsj.text = Phrase.from(context, R.string.sube_no_movements).format()
                        // Reinstalled on each emission: after success a swipe reloads from
                        // scratch, while after an error the listener below retries the failed
                        // loads. Both also recheck the card status and stop the spinner at once
                        // instead of waiting for the load.
                        binding.swipeRefresh.setOnRefreshListener {
                            adapter.refresh()
                            mySubeViewModel.mySubeCheckStatus()
                            binding.swipeRefresh.isRefreshing = false
                        }
                    }
                    is LoadState.Error -> {
                        // Show an error state to the user
                        binding.textViewNotificationMsj.text = getString(R.string.mysube_error_message)
                        binding.swipeRefresh.setOnRefreshListener {
                            adapter.retry()
                            mySubeViewModel.mySubeCheckStatus()
                            binding.swipeRefresh.isRefreshing = false
                        }
                        handleError(loadState)
                    }
                }

                // Needs both a mediator refresh error and no items, so a failed refresh over 20
                // cached rows keeps the list and hides the error animation.
                val showErrorAdapterState = (errorState is LoadState.Error && adapter.itemCount == 0)

                binding.errorMovementsAnimation.visibility = if (showErrorAdapterState) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // Shown when the source has finished loading with zero items, unless the error
                // animation already covers the empty list.
                binding.noMovementsAnimation.visibility = if (loadState.source.refresh is LoadState.NotLoading && adapter.itemCount == 0 && showErrorAdapterState.not()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // Shows the message chosen in the when above whenever the list is empty and either
                // the source is done or the mediator refresh failed.
                binding.textViewNotificationMsj.visibility = if ((loadState.source.refresh is LoadState.NotLoading || loadState.mediator?.refresh is LoadState.Error) && adapter.itemCount == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                binding.movementsView.visibility = if (adapter.itemCount > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    private fun handleError(loadState: CombinedLoadStates) {
        // Takes the first error in this order: mediator append, mediator prepend, source append,
        // source prepend, then mediator refresh. The result is only logged.
        val errorState = loadState.mediator?.append as? LoadState.Error
            ?: loadState.mediator?.prepend as? LoadState.Error
            ?: loadState.append as? LoadState.Error
            ?: loadState.prepend as? LoadState.Error
            ?: loadState.mediator?.refresh as? LoadState.Error
        errorState?.let {
            Logger2.debug("errorState: ${it.error.message}")
        }
    }

    private fun setupRecyclerView() = with(binding) {
        recyclerViewMovements.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun generalErrorViewModel(): BaseRepositoryViewModel {
        return mySubeViewModel
    }

    @SuppressLint("ResourceType")
    override fun observeViewModel() {

        // Only SUCCESS is handled, and other statuses leave the current card display unchanged. A
        // WithCard result fills the card and footer, and any other status type leaves the screen.
        mySubeViewModel.selbeRenStatusLiveData.observe(viewLifecycleOwner) { resource ->
            when(resource.status) {
                ResourceStatus.SUCCESS -> {
                    resource.data?.let {
                        when(it) {
                            is PhysicalSelbeRenStatus.WithCard -> with(binding) {
                                physicalDataSelbeRenView.setupCard(
                                    actionOnClick = {},
                                    cardNumber = it.cardNumber,
                                    cardValidity = it.balance?.amount,
                                    benefitStatus = it.benefitStatus,
                                    onTrashClick = {
                                        AnalyticsLogger.logEvent(
                                            Bundle().apply {
                                                // Logged before navigating. The delete destination
                                                // gets the card number from the arguments, not from
                                                // the status.
                                                putString(FirebaseAnalytics.Param.ITEM_NAME, "delete_card")
                                            },
                                            FirebaseAnalytics.Event.SELECT_CONTENT
                                        )
                                        findNavController().navigate(
                                            MySubeFragmentDirections.navigateToDeleteCardFragment(args.cardNumber)
                                        )
                                    })
                                // The balance is shown only when the status carries one. The
                                // pending charges are rebuilt from the status's quantity and
                                // amount.
                                physicalSelbeRenFooterView.showPendingCharges(
                                    showBalance = it.balance != null,
                                    pendingCharges = PhysicalSelbeRenStatus.WithCard.PendingCharges(
                                        it.pendingCharges.quantity, it.pendingCharges.amount
                                    )
                                )
                            }
                            else -> {
                                findNavController().popBackStack()
                            }
                        }
                    }
                }
                else -> { }
            }
        }

        // A new PagingData from the flow cancels the previous submitData through collectLatest,
        // and the job ends with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            mySubeViewModel.getTransactions(args.cardNumber).collectLatest {
                adapter.submitData(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class inflates the binding here, so binding can be used only after this call.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // A placeholder card with an empty number, no validity and both benefit flags false, shown
        // until the status LiveData delivers a WithCard.
        binding.physicalDataSelbeRenView.setupCard(
            actionOnClick = {},
            cardNumber = "",
            cardValidity = null,
            benefitStatus = BenefitStatus(false, false),
            onTrashClick = {},
        )

        return view
    }
}
