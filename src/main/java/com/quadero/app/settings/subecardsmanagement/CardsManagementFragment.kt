/*
 * Shows the stored cards in a swipeable list and sends the user to an add/edit screen through deep
 * links. initGui sets up the list listeners and the swipe-to-remove controller, then starts the
 * first load. The base class takes results from viewModel.subeCards through
 * resultNssaResourceLiveData and passes successes to onSuccess, which fills the list.
 * observeViewModel watches cardLinkState and reloads the cards after each SUCCESS. The loading UI
 * is turned on when a swipe is confirmed and turned off again in onSuccess.
 */
package com.quadero.app.settings.subecardsmanagement

import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import app.cards.swipe.SelbeRenAdapter
import app.cards.swipe.SwipeController
import app.cards.holders.EmptyCardViewHolder.OnEmptyCardClickListener
import app.cards.holders.SelbeRenViewHolder.OnSelbeRenClickListener
import format.lastDigits
import app.livedata.SingleEventLiveData
import app.resource.NssaResource
import app.resource.ResourceStatus
import app.selberen.viewmodel.SelbeRenViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.quadero.app.R
import com.quadero.appcommons.view.SwipeControllerActions
import com.quadero.subecharge.api.mobile_exchange.model.Card
import com.quadero.subecharge.api.mobile_exchange.model.SelbeRen
import dagger.hilt.android.AndroidEntryPoint
import viewbinding2.CardsListingBinding

/**
 * Hilt injects this fragment through the generated Hilt_ base class, whose type arguments fix the
 * result type: a list of SelbeRen plus a nullable String.
 */
@AndroidEntryPoint
class CardsManagementFragment :
    Hilt_CardsManagementFragment<List<SelbeRen>, String?, CardsListingBinding>(
        CardsListingBinding::inflate,
    ) {
        /**
         * Scoped to this fragment and created lazily on first access, so every override here
         * shares one instance.
         */
        private val viewModel by viewModels<SelbeRenViewModel>()

        override fun initGui() {
            binding.warningCard.setupTitle(getString(R.string.cards_listing_warning_message))

            binding.recyclerView2.setUp(
                onSelbeRenClickListener =
                    object : OnSelbeRenClickListener {
                        override fun onSelbeRenClick(
                            cardNumber: String,
                            cardName: String,
                            backgroundId: Int,
                        ) {
                        }

                        override fun onSelbeRenMenuEditItemClick(
                            cardNumber: String,
                            cardName: String,
                            backgroundId: Int,
                        ) {
                            // An empty card name is passed as the literal "null" path segment
                            val uri =
                                "android-app://subecharge/add_sube_card_fragment/${if (cardName.isEmpty()) {
                                    null
                                } else {
                                    cardName
                                }}/$backgroundId/$cardNumber".toUri()
                            // Navigation works by matching the URI against a deep link, not by a
                            // destination id. For example, cardName "", backgroundId 3 and
                            // cardNumber "123" give .../add_sube_card_fragment/null/3/123.
                            findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(uri).build())
                        }
                    },
                onEmptyCardClickListener =
                    object : OnEmptyCardClickListener {
                        override fun onEmptySelbeRenClick() {
                            // The add flow uses the edit route with fixed placeholder segments:
                            // "null" name, -1 background and "null" number.
                            val uri =
                                "android-app://subecharge/add_sube_card_fragment/null/-1/null".toUri()
                            findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(uri).build())
                        }
                    },
            )

            val swipeController: SwipeController =
                SwipeController(
                    requireContext(),
                    object : SwipeControllerActions() {
                        override fun onRightClicked(position: Int) {
                            // The swipe position indexes the adapter's current list, and the cast
                            // throws if the adapter isn't a SelbeRenAdapter or that row holds
                            // anything other than a SelbeRen.
                            val selbeRen =
                                (binding.recyclerView2.adapter as SelbeRenAdapter)
                                    .currentList[position] as SelbeRen

                            val dialogBuilder =
                                MaterialAlertDialogBuilder(requireContext(), R.style.Theme_YBA_Dialog)

                            dialogBuilder.setTitle("Quitar tarjeta")
                            dialogBuilder.setMessage(
                                "¿Querés eliminar la tarjeta SUBE terminada en " + selbeRen.externalCardSerialNumber.lastDigits() + "?",
                            )
                            dialogBuilder.setNegativeButton("Cancelar") { dialog, _ -> dialog.dismiss() }
                            // The loading UI is set before the dialog closes, and only onSuccess
                            // clears it again.
                            dialogBuilder.setPositiveButton("Aceptar") { dialog, _ ->
                                setLoadingGui()
                                dialog.dismiss()
                                // Only the card's externalCardSerialNumber is sent. The list is
                                // refreshed only when cardLinkState later reports SUCCESS.
                                viewModel.addExternalSelbeRen(selbeRen.externalCardSerialNumber)
                            }.show()
                        }
                    },
                )

            // The helper sends swipe gestures on recyclerView2 to swipeController, which calls
            // onRightClicked with the adapter position.
            val itemTouchHelper = ItemTouchHelper(swipeController)
            itemTouchHelper.attachToRecyclerView(binding.recyclerView2)

            // This first load's result arrives through subeCards and is handled by onSuccess.
            viewModel.loadSubeCards()
        }

        override fun observeViewModel() {
            super.observeViewModel()

            // Statuses other than SUCCESS start no reload here.
            viewModel.cardLinkState.observe(viewLifecycleOwner) {
                if (it.status == ResourceStatus.SUCCESS) {
                    viewModel.loadSubeCards()
                }
            }
        }

        /**
         * The base class observes this LiveData, and it decides whether onSuccess is called.
         */
        override fun resultNssaResourceLiveData(): SingleEventLiveData<NssaResource<List<SelbeRen>, String?>> = viewModel.subeCards

        override fun progressIndicator(): LinearProgressIndicator = binding.progressIndicator

        override fun views(): List<View> = listOf(binding.recyclerView2)

        override fun onSuccess(resultNssaResource: NssaResource<out List<SelbeRen>, out String?>) {
            super.onSuccess(resultNssaResource)
            setNotLoadingGui()

            // Copying into an ArrayList<Card> widens the SelbeRen items to Card. If data is null,
            // an empty list is submitted, which clears the shown cards.
            val subeCards = arrayListOf<Card>()
            resultNssaResource.data
                ?.let { data ->
                    subeCards.addAll(data)
                }
            binding.recyclerView2.submitCards(subeCards)
        }

        /**
         * The same view model instance also serves as the source for general errors.
         */
        override fun generalErrorViewModel(): SelbeRenViewModel = viewModel
    }
