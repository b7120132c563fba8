/*
 * Shows the user's cards for charging in two lists: a horizontal, snapping list of the user's own
 * physical and digital cards, and a list of saved cards. initGui sets up both lists, navigation on
 * taps, and swipe-to-remove with a confirmation dialog, then starts loading the saved cards. The
 * observers rebuild the own-cards adapter whenever the physical status or the digital data
 * arrives, merging both items with the physical one first. Saved-card results reach submitCards
 * through both the snapshot observer and onSuccess.
 */
package app.talledex

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.aldador.DismissDialogListener
import app.cards.swipe.SelbeRenAdapter
import app.cards.swipe.SwipeController
import app.cards.holders.EmptyCardViewHolder
import app.cards.holders.SelbeRenViewHolder as SelbeRenViewHolder2
import app.resource.NssaResource
import app.resource.ResourceStatus
import app.selberen.viewmodel.SelbeRenViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.quadero.appcommons.view.SwipeControllerActions
import com.quadero.subecharge.R
import com.quadero.subecharge.api.mobile_exchange.model.Card
import com.quadero.subecharge.api.mobile_exchange.model.SelbeRen
import com.quadero.subecharge.databinding.FragmentCardsToChargeBinding
import com.quadero.subecommons.data.PhysicalSelbeRenStatus
import com.quadero.subedigital.common.data.model.SubeDigitalData.KnownState.CardDataAvailable
import format.lastDigits
import util.ListUtils

/**
 * The type arguments match onSuccess: the result is a list of SelbeRen and the error is a nullable
 * String.
 */
class CardsToChargeFragment :
    BaseHiltCardsToChargeFragment<List<SelbeRen>, String?, FragmentCardsToChargeBinding>(FragmentCardsToChargeBinding::inflate) {

    /* Delegated as Kotlin property. */
    internal val viewModel by viewModels<SelbeRenViewModel>()

    override fun generalErrorViewModel() = viewModel

    /**
     * Null until initGui runs, then it holds the horizontal manager of the own-cards list.
     */
    private var layoutManager: LinearLayoutManager? = null

    override fun initGui() {
        // Horizontal and not reversed, so index 0 is the leftmost card.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager
        // Makes the own-cards list settle on a single card after each fling, so with physical and
        // digital present the user pages between the two.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)

        // The first listener handles taps and edit-menu clicks on saved cards; the second handles
        // the empty placeholder card.
        binding.cardsRecyclerView.setUp(
            object : SelbeRenViewHolder2.OnSelbeRenClickListener {
                override fun onSelbeRenClick(
                    externalCardSerialNumber: String,
                    alias: String,
                    designCode: Int
                ) {
                    // Opens the amount screen for the tapped saved card, passing its alias, design
                    // code and serial, tagged "PHYSICAL".
                    findNavController().navigate(
                        ChargeMethodToAldaDorAmountAction(
                            alias, designCode, externalCardSerialNumber,
                            "PHYSICAL"
                        )
                    )
                }

                // Editing reuses the add-card action, filled in with the card's current alias,
                // design code and serial.
                override fun onSelbeRenMenuEditItemClick(
                    externalCardSerialNumber: String,
                    alias: String,
                    designCode: Int
                ) =
                    findNavController().navigate(
                        ChargeMethodToAddSelbeRenAction(
                            alias,
                            designCode,
                            externalCardSerialNumber
                        )
                    )


            },
            object : EmptyCardViewHolder.OnEmptyCardClickListener {

                // Opens the same add screen with no alias or serial and designCode -1, so there is
                // nothing to prefill.
                override fun onEmptySelbeRenClick() =
                    findNavController().navigate(
                        ChargeMethodToAddSelbeRenAction(null, -1, null)
                    )

            }
        )

        val swipeController = SwipeController(
            requireContext(),
            object : SwipeControllerActions() {

                override fun onRightClicked(position: Int) {
                    // The position must index currentList, and the item there must be a SelbeRen
                    // or the cast throws.
                    val card =
                        (binding.cardsRecyclerView.adapter as SelbeRenAdapter).currentList[position] as SelbeRen

                    // Nothing is removed here; removal waits for the user to confirm. The message
                    // names the card only by the last digits of its serial.
                    val builder = MaterialAlertDialogBuilder(requireContext(), R.style.AppTheme_AlertDialogTheme)
                    builder.setTitle("Quitar tarjeta")
                    builder.setMessage(
                        "\u00bfQuer\u00e9s eliminar la tarjeta SUBE terminada en ${
                            card.externalCardSerialNumber.lastDigits()
                        }?"
                    )

                    builder.setNegativeButton("Cancelar", DismissDialogListener())
                    // Hands the fragment and the chosen card to ConfirmCardListener, which acts
                    // only if the user presses the positive button.
                    builder.setPositiveButton(
                        "Aceptar",
                        ConfirmCardListener(this@CardsToChargeFragment, card)
                    )
                    builder.show()
                }

            }
        )

        // Attached only to the saved-cards list, so the own-cards list cannot be swiped away.
        val itemTouchHelper = ItemTouchHelper(swipeController)
        itemTouchHelper.attachToRecyclerView(binding.cardsRecyclerView)

        // Runs after the listeners and swipe handling are wired. Results arrive through the
        // subeCards and snapshot observers.
        viewModel.loadSubeCards()
    }

    /**
     * Replaced rather than updated each time either observer rebuilds the list. Reading it before
     * the first rebuild throws.
     */
    private lateinit var ownSubeAdapter: OwnCardsAdapter

    /**
     * Each observer keeps its latest item here, so the other observer can rebuild the full list
     * without losing it.
     */
    private var physicalCardItem: OwnSelbeRen? = null
    private var digitalCardItem: OwnSelbeRen? = null

    /**
     * Clearing the digital item lets the subeDigitalData observer add it again after the fragment
     * returns, because that observer acts only while the field is null. The physical item is kept.
     */
    override fun onStop() {
        super.onStop()
        digitalCardItem = null
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // A successful link reloads the saved cards so that the new card appears.
        viewModel.cardLinkState.observe(viewLifecycleOwner) {
            if (it.status == ResourceStatus.SUCCESS) {
                viewModel.loadSubeCards()
            }
        }

        viewModel.physicalCardStatus.observe(viewLifecycleOwner) { resource ->
            val selbeRenStatus = resource.data
            // Any other status, or a status without a card, leaves the current list untouched.
            if (resource.status == ResourceStatus.SUCCESS && selbeRenStatus is PhysicalSelbeRenStatus.WithCard) {
                binding.contentLayout.visibility = View.VISIBLE
                physicalCardItem =
                    OwnSelbeRen("PHYSICAL", selbeRenStatus.cardNumber)
                // The physical card always comes first. For example, with both known the list is
                // [PHYSICAL, DIGITAL]; with only the physical card it holds one item.
                val list = mutableListOf<OwnSelbeRen>()
                physicalCardItem?.let(list::add)
                digitalCardItem?.let(list::add)
                // The tap callback depends on which observer built the adapter last:
                // ChargeCardLambda here and ChargeCardZeroLambda in the digital observer.
                ownSubeAdapter = OwnCardsAdapter(
                    OwnCardsAdapter.CardClickCallback(ChargeCardLambda(this))
                ).apply {
                    submitList(list)
                }
                binding.recyclerView.adapter = ownSubeAdapter
                binding.recyclerView.scrollToPosition(0)
            }
        }

        viewModel.subeDigitalData.observe(viewLifecycleOwner) { resource ->
            if (!resource.isLoading) {
                val subeDigitalData = resource.value

                // Acts only once per digital card, while no digital item is held, and only for the
                // Usable or NoCredit states.
                if (
                    digitalCardItem == null && (
                        subeDigitalData is
                            CardDataAvailable.WithTravelConstraints.Usable
                            ||
                            subeDigitalData is
                                CardDataAvailable.WithTravelConstraints.NoCredit
                        )
                ) {
                    binding.contentLayout.visibility = View.VISIBLE
                    // Both accepted types are CardDataAvailable subtypes, so this cast holds.
                    val subeDigitalCardNumber = (subeDigitalData as CardDataAvailable).cardNumber
                    digitalCardItem = OwnSelbeRen(
                        "DIGITAL", subeDigitalCardNumber
                    )

                    val list = mutableListOf<OwnSelbeRen>()
                    physicalCardItem?.let(list::add)
                    digitalCardItem?.let(list::add)

                    ownSubeAdapter = OwnCardsAdapter(
                        OwnCardsAdapter.CardClickCallback(ChargeCardZeroLambda(this))
                    ).apply {
                        submitList(list)
                    }
                    binding.recyclerView.adapter = ownSubeAdapter
                    binding.recyclerView.scrollToPosition(0)
                }
            }
        }

        viewModel.subeCardsSnapshot.observe(viewLifecycleOwner) { resource ->
            val list = arrayListOf<Card>()
            resource.data?.let(list::addAll)
            binding.cardsRecyclerView.submitCards(list)
        }

    }

    override fun onSuccess(resultNssaResource: NssaResource<out List<SelbeRen>, out String?>) {
        super.onSuccess(resultNssaResource)
        setNotLoadingGui()

        // Runs after the base handling and after hiding the progress bar, and copies the data the
        // same way as the snapshot observer.
        val list = arrayListOf<Card>()
        resultNssaResource.data?.let(list::addAll)
        binding.cardsRecyclerView.submitCards(list)
    }

    override fun progressIndicator(): LinearProgressIndicator = binding.progressIndicator
    override fun resultNssaResourceLiveData() = viewModel.subeCards
    override fun views() = ListUtils.childViews(binding.cardsRecyclerView)

}
