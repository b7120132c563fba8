/*
 * Lets the user choose an origin card and a target card from two lists and, after a confirmation
 * dialog, asks the view model to transfer benefits between them. Card data arrives on two LiveData
 * streams and is pushed into the lists, and each selection callback stores the chosen card and
 * rechecks whether confirm can be enabled. The base class gets the progress bar, result LiveData
 * and views from this fragment, and its success and error callbacks lead to the matching result
 * screens. When processEnabled is false, an alert is shown and confirm only navigates back.
 */
package com.quadero.app.benefits.transfer.ui

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.quadero.app.R
import com.quadero.app.databinding.FragmentTransferBenefitBinding
import com.quadero.subecommons.api.physical_sube.model.SelbeRen
import dagger.hilt.android.AndroidEntryPoint
import livedata.NssaLiveData
import repositorycall.ResourceError
import resource.NssaResource
import resource.ResultStatus

@AndroidEntryPoint
class TransferBenefitFragment : SbGuiFragment<FragmentTransferBenefitBinding>(
    FragmentTransferBenefitBinding::inflate
) {
    /**
     * Null until the origin list reports a selection; together with targetCard it decides whether
     * confirm is enabled.
     */
    private var originCard: SelbeRen? = null
    private var targetCard: SelbeRen? = null
    private val viewModel: TransferBenefitViewModel by viewModels()
    private val args: TransferBenefitFragmentArgs by navArgs()

    override fun initGui() {
        // Each list gets a selection callback plus processEnabled, so both lists receive the same
        // mode as the button.
        binding.transferFromRecyclerView.init({
            originCard = it
            checkConfirmButtonCondition()
        }, args.processEnabled)
        binding.transferToRecyclerView.init({
            targetCard = it
            checkConfirmButtonCondition()
        }, args.processEnabled)

        if (args.processEnabled) {
            binding.confirmButton.setOnClickListener { onConfirmClick(it) }
        } else {
            binding.transferBenefitAlert.visibility = View.VISIBLE
            // Enabled outright because in this mode it only navigates up, so no card selection is
            // needed.
            binding.confirmButton.isEnabled = true
            binding.confirmButton.text = getString(R.string.pilot_permission_neutral_button)
            binding.confirmButton.setOnClickListener { onNavigateUpClick(it) }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.originCardLiveData.observe(viewLifecycleOwner, ::observeOriginCard)
        viewModel.targetCardLiveData.observe(viewLifecycleOwner, ::observeTargetCard)
    }

    override fun progressIndicator(): LinearProgressIndicator = binding.progressBar

    override fun resultNssaResourceLiveData(): NssaLiveData<NssaResource<Unit, String>> =
        viewModel.resultLiveData

    override fun views(): List<View> = listOf(
        binding.transferFromRecyclerView,
        binding.transferToRecyclerView,
        binding.confirmButton,
    )

    /**
     * The same view model also serves as the general error handler for the base class.
     */
    override fun generalErrorViewModel(): TransferBenefitViewModel = viewModel

    override fun onError(resultNssaResource: NssaResource<*, *>) {
        super.onError(resultNssaResource)
        // The base handling runs first, then the flow leaves for the error screen.
        findNavController().navigate(
            TransferBenefitFragmentDirections.actionTransferBenefitFragmentToTransferBenefitErrorFragment()
        )
    }

    override fun onSuccess(resultNssaResource: NssaResource<*, *>) {
        super.onSuccess(resultNssaResource)
        findNavController().navigate(
            TransferBenefitFragmentDirections.actionTransferBenefitFragmentToTransferBenefitSuccessFragment()
        )
    }

    /**
     * Confirm is enabled only when both cards are set and the progress bar is not visible; for
     * example, with an origin chosen but the target still null, it stays disabled.
     */
    private fun checkConfirmButtonCondition() = with(binding) {
        confirmButton.isEnabled = originCard != null &&
                targetCard != null &&
                progressIndicator().visibility != View.VISIBLE
    }

    private fun onNavigateUpClick(view: View) = findNavController().navigateUp()

    /**
     * Reached from the confirm button, which checkConfirmButtonCondition enables only once both
     * cards are set; the transfer starts only if the user accepts.
     */
    private fun onConfirmClick(view: View) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.transfer_benefit_label))
            .setMessage(getString(R.string.transfer_benefit_confirm_dialog, targetCard!!.cardNumber))
            .setNegativeButton("Cancelar") { dialog, _ -> dialog.dismiss() }
            .setPositiveButton("Aceptar") { _, _ ->
                viewModel.transferBenefits(
                    originCard!!.cardNumber!!,
                    targetCard!!.cardNumber!!,
                    originCard!!.type,
                    targetCard!!.type,
                )
            }
            .show()
    }

    /**
     * Only a SUCCESS resource with non-null data updates the origin list; loading and error states
     * are ignored.
     */
    private fun observeOriginCard(resource: NssaResource<SelbeRen, ResourceError>) = when (resource.status) {
        ResultStatus.SUCCESS -> resource.data?.let { data ->
            binding.transferFromRecyclerView.submitTransferCard(data)
        }
        else -> {}
    }

    /**
     * The target side receives a whole list of cards rather than a single one.
     */
    private fun observeTargetCard(resource: NssaResource<List<SelbeRen>, ResourceError>) = when (resource.status) {
        ResultStatus.SUCCESS -> resource.data?.let { data ->
            binding.transferToRecyclerView.submitListTransferCard(data)
        }
        else -> {}
    }
}
