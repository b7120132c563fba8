package com.quadero.subecheckandapplycharges.commands.last_use.ui.processing

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.card.CardViewModel
import cardresult.CardModel
import com.telvania.nssacommons.system.nfc.TagAndId
import com.quadero.subecardinteraction.commands.last_use.model.LastUseResult
import com.quadero.subecheckandapplycharges.R
import app.lastuse.LastUseCommand
import lastuseprocessing.CardProcessingFragment
import lastuseprocessing.LastUseProcessingFragmentArgs
import lastuseprocessing.LastUseProcessingToError
import lastuseprocessing.LastUseProcessingToSuccess

class LastUseProcessingFragment : CardProcessingFragment() {

    override val tagAndId: TagAndId
        get() {
            val args: LastUseProcessingFragmentArgs by navArgs()
            return args.tagAndId
        }

    override val viewModel: CardViewModel<LastUseResult>
        get() = ViewModelProvider(requireActivity())[LastUseCommand::class.java]

    override fun navigateToSuccess(cardOperationResult: CardModel?) {
        // A result of any other CardModel type throws ClassCastException; a null result leaves the
        // screen unchanged.
        val cardDetails = cardOperationResult as LastUseResult?
        if (cardDetails != null)
            findNavController().navigate(
                LastUseProcessingToSuccess(cardDetails)
            )
    }

    override fun navigateToError(message: String?) {
        // A null message does not navigate, so the user stays on this screen.
        if (message != null)
            findNavController().navigate(
                LastUseProcessingToError(message)
            )
    }

    override fun getLoadingMessage(): String {
        return getString(R.string.ultimos_viajes_processing)
    }

    override fun hideProgress() {
        // GONE also removes the progress view from layout, unlike INVISIBLE.
        getProcessingBinding().progressView.visibility = View.GONE
    }
}
