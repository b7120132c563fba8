/*
 * Lets the user choose which card becomes the main one. One list shows the current main card and
 * another shows the candidate cards. Selecting in either list clears the other list's selection,
 * so only one choice is held at a time. When processing is enabled, confirming opens a dialog and
 * then asks the view model to set the chosen card. The outcome arrives through the base class's
 * success or error hooks, which navigate onward or show a dialog. When processing is disabled, an
 * alert is shown and the button only navigates back.
 */
package com.quadero.app.settings.maincardselection.ui

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.resource.NssaResource
import app.resource.ResourceStatus
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.quadero.app.R
import com.quadero.app.databinding.FragmentMainCardSelectionBinding
import com.quadero.app.settings.maincardselection.model.SelectableSelbeRen
import com.quadero.subecommons.api.physical_sube.model.SelbeRen
import formatting.mask

class MainCardSelectionFragment :
    Hilt_MainCardSelectionFragment<FragmentMainCardSelectionBinding>(FragmentMainCardSelectionBinding::inflate) {

    override fun progressIndicator(): LinearProgressIndicator = binding.progressBar

    private val viewModel: MainCarSelectionViewModel by viewModels()

    override fun resultNssaResourceLiveData() = viewModel.resultLiveData

    override fun views(): List<View> = listOf(
        binding.mainCardRecyclerView,
        binding.targetCardsRecyclerView,
        binding.confirmButton
    )

    override fun generalErrorViewModel() = viewModel

    /**
     * Holds the candidate picked from the target list. It is read when building the confirmation
     * dialog, when calling the view model, and when navigating on success.
     */
    private var selectedAsMainCard: SelbeRen? = null
    /**
     * Set when the current main card is tapped. While it is set, the confirm button stays
     * disabled.
     */
    private var mainCard: SelbeRen? = null
    private val args: MainCardSelectionFragmentArgs by navArgs()

    private fun checkConfirmButtonCondition() {
        binding.run {
            // The progress bar's visibility is read only when a list callback runs. For example,
            // tapping a target card with no progress shown leaves mainCard null and
            // selectedAsMainCard set, so the button enables. Tapping the main card afterwards
            // clears both conditions and disables it again.
            confirmButton.isEnabled = mainCard == null && selectedAsMainCard != null && progressIndicator().isVisible.not()
        }
    }

    override fun initGui() {
        // The two callbacks keep mainCard and selectedAsMainCard mutually exclusive, and each
        // clears the other list's visible selection.
        binding.mainCardRecyclerView.init({ card ->
            selectedAsMainCard = null
            mainCard = card
            checkConfirmButtonCondition()
            binding.targetCardsRecyclerView.unselectItems()
        }, args.processEnabled)
        binding.targetCardsRecyclerView.init({ card ->
            selectedAsMainCard = card
            mainCard = null
            checkConfirmButtonCondition()
            binding.mainCardRecyclerView.unselectItems()
        }, args.processEnabled)
        if (args.processEnabled) {
            binding.confirmButton.setOnClickListener {
                // The non-null assertions below rely on the button being enabled only after a
                // target card has been picked.
                MaterialAlertDialogBuilder(requireContext()).apply {
                    setTitle(getString(R.string.main_card_selection_dialog_title))
                    setMessage(
                        getString(
                            R.string.main_card_selection_dialog_message,
                            selectedAsMainCard!!.cardNumber?.mask()
                        )
                    )
                    setNegativeButton("Cancelar") { dialog, _ ->
                        dialog.dismiss()
                    }
                    setPositiveButton("Aceptar") { _, _ ->
                        viewModel.setMainCard(selectedAsMainCard!!.cardNumber!!)
                    }
                    show()
                }
            }
        }else{
            // Without processing, the button is enabled regardless of any selection, and its only
            // action is navigating up.
            binding.mainCardSelectorAlert.isVisible = true
            binding.confirmButton.isEnabled = true
            binding.confirmButton.text = getString(R.string.main_card_selection_button_text)
            binding.confirmButton.setOnClickListener {
                findNavController().navigateUp()
            }

        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Only SUCCESS resources update the lists; any other status leaves them unchanged here.
        viewModel.mainCardLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource.status == ResourceStatus.SUCCESS) {
                resource.data?.let { card -> binding.mainCardRecyclerView.submitCard(card) }
            }
        }
        viewModel.secondaryCardsLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource.status == ResourceStatus.SUCCESS) {
                resource.data?.let { cardList ->
                    binding.targetCardsRecyclerView.submitCardList(cardList)
                }
            }
        }
    }

    override fun onError(resultNssaResource: NssaResource<out Unit, out String?>) {
        super.onError(resultNssaResource)
        val errorMessage = resultNssaResource.errorData
        // A non-null error message is shown in a dialog and the user stays on this screen. With no
        // message, the flow moves to the error screen instead.
        errorMessage?.let {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.main_card_selection_error_dialog_title)
                .setMessage(it as CharSequence)
                .setPositiveButton("Aceptar") { dialog, _ ->
                    dialog.dismiss()
                }.show()
        } ?: findNavController().navigate(
            MainCardSelectionFragmentDirections.actionMainCardSelectionFragmentToMainCardSelectionErrorFragment()
        )
    }

    override fun onSuccess(resultNssaResource: NssaResource<out Unit, out String?>) {
        super.onSuccess(resultNssaResource)
        // The card number passed on is the one chosen before confirming, so selectedAsMainCard
        // must still be set when the result arrives.
        findNavController().navigate(
            MainCardSelectionFragmentDirections.actionMainCardSelectionFragmentToMainCardSelectionSuccessFragment(selectedAsMainCard!!.cardNumber!!)
        )
    }

}
