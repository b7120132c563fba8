/*
 * Processing screen for the last-use command. It works on the tag passed in the navigation
 * arguments. It then navigates to the success screen with the result, or to the error screen with
 * the message.
 */
package com.quadero.subecheckandapplycharges.commands.last_use.ui.processing

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.card.CardFragment
import app.card.CardViewModel
import com.telvania.nssacommons.system.nfc.TagAndId
import com.quadero.subecardinteraction.commands.last_use.model.LastUseResult
import com.quadero.subecheckandapplycharges.R
import app.lastuse.LastUseCommand
import lastuseprocessing.LastUseProcessingFragmentArgs
import lastuseprocessing.LastUseProcessingToError
import lastuseprocessing.LastUseProcessingToSuccess

class LastUseProcessingFragment : CardFragment<LastUseResult>() {

    override val tagAndId: TagAndId
        get() {
            // The arguments are re-read on every access of tagAndId.
            val args: LastUseProcessingFragmentArgs by navArgs()
            return args.tagAndId
        }

    override fun createViewModel(): CardViewModel<LastUseResult> =
        ViewModelProvider(requireActivity())[LastUseCommand::class.java]

    override fun showResult(cardOperationResult: LastUseResult) {
        // A null result leaves the screen unchanged.
        val cardDetails = cardOperationResult as LastUseResult?
        if (cardDetails != null)
            findNavController().navigate(
                LastUseProcessingToSuccess(cardDetails)
            )
    }

    override fun showError(message: String) {
        if (message != null)
            findNavController().navigate(
                LastUseProcessingToError(message)
            )
    }

    override val title: String get() = getString(R.string.ultimos_viajes_processing)

    /**
     * This override adds no observers of its own.
     */
    override fun setupObservers() {
    }

    fun hideProgress() {
        // GONE removes the progress view from the layout as well as hiding it.
        binding.progress.visibility = View.GONE
    }
}
