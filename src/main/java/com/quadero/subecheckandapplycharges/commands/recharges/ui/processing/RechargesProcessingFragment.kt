/*
 * Runs the recharge for the tag passed in the navigation arguments and shows a seconds countdown
 * while it works. The view model is taken from the activity scope. Its seconds LiveData drives the
 * countdown text. The base class calls navigateToError or navigateToSuccess with the outcome, and
 * each moves to the matching screen only when it gets a non-null value.
 */
package com.quadero.subecheckandapplycharges.commands.recharges.ui.processing

import com.quadero.subecheckandapplycharges.commands.recharges.ui.RechargesProcessingViewModel
import app.card.CardViewModel
import app.recharges.nav.RechargesProcessingFragmentArgs
import rechargesprocessing.RechargesProcessingFragmentBase
import app.recharges.nav.RechargesProcessingToErrorAction
import app.recharges.nav.RechargesProcessingToSuccessAction
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telvania.nssacommons.system.nfc.TagAndId
import com.quadero.subecardinteraction.commands.recharges.model.RechargesResult
import com.quadero.subecheckandapplycharges.R
import cardmodel.CardModel

class RechargesProcessingFragment : RechargesProcessingFragmentBase() {

    override val title: String
        get() = getString(R.string.recharge_processing)

    override val tagAndId: TagAndId
        get() = navArgs<RechargesProcessingFragmentArgs>().value.tagAndId

    override fun createViewModel(): CardViewModel<RechargesResult> {
        // Scoping to requireActivity() shares one view model instance with other fragments of the
        // same activity and keeps it alive past this fragment; the cast to
        // CardViewModel<RechargesResult> is unchecked.
        return ViewModelProvider(requireActivity())[RechargesProcessingViewModel::class] as CardViewModel<RechargesResult>
    }

    override fun observeViewModel() {
        // This cast throws if processingViewModel is not the RechargesProcessingViewModel that
        // createViewModel supplies.
        val timeoutViewModel = processingViewModel as RechargesProcessingViewModel
        timeoutViewModel.secondsLiveData.observe(viewLifecycleOwner) {
            // Every emitted value replaces the whole text, so the label holds only the latest
            // count, e.g. the seconds_format string, a space, then 12.
            binding.secondsText.text = getString(R.string.seconds_format) + " " + it
        }
    }

    override fun navigateToError(errorMessage: String?) {
        // A null message navigates nowhere and leaves the user on the processing screen.
        errorMessage?.let {
            findNavController().navigate(RechargesProcessingToErrorAction(it))
        }
    }

    override fun navigateToSuccess(result: CardModel?) {
        (result as RechargesResult?)?.let {
            findNavController().navigate(RechargesProcessingToSuccessAction(it))
        }
    }
}
