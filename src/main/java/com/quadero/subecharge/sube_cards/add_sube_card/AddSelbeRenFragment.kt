/*
 * Runs a screen for entering a card number and name and choosing a card background, optionally
 * prefilled from navigation arguments. initGui wires the input view, the background list and the
 * send button. updateSendButton runs whenever the number is reported complete, and once after
 * prefilling, to decide whether sending is allowed. The outcome arrives through the view model's
 * cardOperationState, and a success closes the screen by popping the back stack.
 */
package com.quadero.subecharge.sube_cards.add_sube_card

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.selberen.viewmodel.SelbeRenViewModel
import com.quadero.subecharge.databinding.FragmentAddSelbeRenBinding
import com.quadero.subecharge.view.background_selection.backgrounds_listing.BackgroundAdapter as SubeBackgroundAdapter
import com.quadero.subecharge.view.background_selection.backgrounds_listing.SubeBackgroundRecyclerView
import com.quadero.subecommons.ui.card.input.SelbeRenNumberAndNameInputView
import app.icons.IconLists
import app.livedata.SingleEventLiveData
import app.resource.NssaResource
import app.selberen.AddSelbeRenArgs
import app.selberen.AddSelbeRenClickListener
import selberen.BaseSelbeRenFragment
import app.viewmodel.BaseRepositoryViewModel

class AddSelbeRenFragment : BaseSelbeRenFragment<FragmentAddSelbeRenBinding>(FragmentAddSelbeRenBinding::inflate) {

    /**
     * This view model also serves as the general error source and supplies cardOperationState.
     */
    internal val viewModel: SelbeRenViewModel by viewModels()

    override fun generalErrorViewModel(): BaseRepositoryViewModel = viewModel

    internal val args: AddSelbeRenArgs by navArgs()

    override fun progressIndicator() = binding.progressBar

    override fun views() = listOf(
        binding.selbeRenNameView,
        binding.subeBackgroundRecyclerView,
        binding.buttonSend
    )

    /**
     * Stays 0 unless a usable card number is passed in the arguments.
     */
    internal var backgroundIndex = 0

    override fun resultNssaResourceLiveData(): SingleEventLiveData<NssaResource<Void?, String?>> =
        viewModel.cardOperationState

    override fun initGui() {
        // Start with default background
        binding.selbeRenNameView.setCardBackground(IconLists.iconIds[12])
        // The send button is re-evaluated only when the input view signals that the number is
        // complete.
        binding.selbeRenNameView.setOnSubeNumberCompleteListener(object : SelbeRenNumberAndNameInputView.OnSubeNumberCompleteListener {
            override fun onSubeNumberComplete() {
                updateSendButton()
            }
        })
        binding.buttonSend.setOnClickListener(AddSelbeRenClickListener(this))
        binding.subeBackgroundRecyclerView.setup(
            icons = IconLists.iconItems,
            listener = object : SubeBackgroundRecyclerView.SelbeRenRecyclerViewListener {
                override fun onItemClickListener(position: Int) {
                }

            }
        )

        // A missing card number may arrive as the literal string "null"
        if (args.cardNumber != null && args.cardNumber != "null") {
            binding.selbeRenNameView.setDefaultNumber(args.cardNumber.orEmpty())
            // A cardName of null or the literal "null" both become an empty name.
            binding.selbeRenNameView.setDefaultName(args.cardName.takeIf { it != "null" }.orEmpty())
            backgroundIndex = args.backgroundIndex
            // Only the upper bound is checked: with 20 icons, an index of 25 falls back to
            // iconIds[12].
            binding.selbeRenNameView.setCardBackground(
                if (args.backgroundIndex < IconLists.iconIds.size) IconLists.iconIds[args.backgroundIndex] else IconLists.iconIds[12]
            )
            (binding.subeBackgroundRecyclerView.adapter as SubeBackgroundAdapter).selectedPosition = args.backgroundIndex
            (binding.subeBackgroundRecyclerView.adapter as SubeBackgroundAdapter).pendingPosition = args.backgroundIndex
            // This runs after the adapter selection is set, so a valid prefilled card can be sent
            // right away.
            updateSendButton()
        }
    }

    internal fun updateSendButton() {
        // Both conditions must hold. For example, selectedPosition 3 with a 16-digit number
        // enables the button, while selectedPosition -1 disables it whatever the number is.
        binding.buttonSend.isEnabled =
            (binding.subeBackgroundRecyclerView.adapter as SubeBackgroundAdapter).selectedPosition != -1
                    && binding.selbeRenNameView.number.length >= 16
    }

    /**
     * The base success handling runs before the screen is left.
     */
    override fun onSuccess(resultNssaResource: NssaResource<out Void?, out String?>) {
        super.onSuccess(resultNssaResource)
        findNavController().popBackStack()
    }

    /** What the background list's items hand their taps to: this screen, and the list's listener. */
    class BackgroundSelectionListener(val fragment: AddSelbeRenFragment, listener: SubeBackgroundRecyclerView.SelbeRenRecyclerViewListener) :
        SubeBackgroundRecyclerView.SelbeRenRecyclerViewListener by listener
}
