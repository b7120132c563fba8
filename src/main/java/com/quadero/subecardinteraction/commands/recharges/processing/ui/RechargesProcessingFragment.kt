/*
 * Runs the recharges command screen. It supplies the tag from its arguments, gets its view model
 * from the activity and shows progress text. It then navigates to the error or success screen,
 * depending on which callback the base class invokes.
 */
package com.quadero.subecardinteraction.commands.recharges.processing.ui

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telvania.nssacommons.system.nfc.TagAndId
import com.quadero.app.R
import processing.CommandProcessingFragment
import processing.RechargesErrorDirections
import processing.RechargesProcessingFragmentArgs
import processing.RechargesSuccessDirections
import viewmodels.BaseViewModel

class RechargesProcessingFragment : CommandProcessingFragment() {

    private val args: RechargesProcessingFragmentArgs by navArgs()

    override fun getProcessingMessage(): String = getString(R.string.processing_recharges_message)

    override fun getTagAndId(): TagAndId = args.tagAndId

    override fun createProcessingViewModel(): BaseViewModel<RechargesResult> {
        // Scoping to the activity means fragments in the same activity share this view model
        // instance, and it outlives this fragment's view.
        return ViewModelProvider(requireActivity())[RechargesProcessingViewModel::class.java]
    }

    @SuppressLint("SetTextI18n")
    override fun observeProcessingViewModel() {
        (processingViewModel as RechargesProcessingViewModel).resultsLiveData.observe(
            viewLifecycleOwner
        ) {
            binding.messageTextView.text =
                getString(R.string.in_progress_recharges_count_message) + " " + it
        }
    }

    override fun processErrorMessage(errorMessage: String?) {
        // A null message causes no navigation.
        errorMessage?.let {
            findNavController().navigate(RechargesErrorDirections(it))
        }
    }

    override fun processCommandResult(result: Any?) {
        (result as RechargesResult?)?.let {
            findNavController().navigate(
                RechargesSuccessDirections(
                    it
                )
            )
        }
    }
}
