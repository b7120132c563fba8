/*
 * Runs a balance check on the card named by the tagAndId navigation argument, using a
 * BalanceCheckCommand view model. It then navigates to the success screen with the result, or to
 * the error screen with the message. It fills in the hooks CardFragment asks for: the tag, the
 * view model, the title and the two outcome handlers.
 */
package com.quadero.subecheckandapplycharges.commands.balance.ui.processing

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telvania.nssacommons.system.nfc.TagAndId
import com.quadero.subecardinteraction.commands.balance.model.BalanceCheckResult
import com.quadero.subecheckandapplycharges.R
import app.card.CardFragment
import app.card.CardViewModel
import balance.BalanceCheckCommand
import balancecheck.nav.BalanceCheckProcessingFragmentArgs
import balancecheck.nav.ToSelbeRenBalanceCheckErrorDirections
import balancecheck.nav.ToSelbeRenBalanceCheckSuccessDirections

class BalanceCheckProcessingFragment  : CardFragment<BalanceCheckResult>() {

    override val tagAndId: TagAndId get() {
        // The delegate is declared inside the getter, so each read of tagAndId reads the arguments
        // again.
        val fragmentArgs: BalanceCheckProcessingFragmentArgs by navArgs()
        return fragmentArgs.tagAndId
    }

    /**
     * Scoped to the activity, so the same BalanceCheckCommand instance and any state it holds are
     * shared with other fragments of that activity and outlive this fragment's recreation.
     */
    override fun createViewModel(): CardViewModel<BalanceCheckResult> =
        ViewModelProvider(requireActivity()).get(BalanceCheckCommand::class)

    override fun showResult(result: BalanceCheckResult) {
        // The whole result travels as the balanceCheckResult argument of the success destination.
        result?.let {
            findNavController().navigate(
                ToSelbeRenBalanceCheckSuccessDirections(balanceCheckResult = result)
            )
        }//end let
    }//end show result

    override fun showError(s: String) {
        // The message becomes the errorMessage navigation argument of the error destination.
        s?.let {
            findNavController().navigate(
                ToSelbeRenBalanceCheckErrorDirections(
                    errorMessage = s
                )
            )
        }
    }//end

    override val title: String get() = getString( R.string.title_sube_balance)

    /**
     * Adds no observers of its own.
     */
    override fun setupObservers() {
    }

    /**
     * Hides the progress view of the binding that comes from CardFragment; nothing in this class
     * calls it.
     */
    fun hideProgress() {
        binding.progress.visibility = View.GONE
    }
}//end class
