/*
 * Drives the last-use processing screen and turns the view model's outcome into navigation. It
 * reads the tag and id from navigation arguments and obtains an activity-scoped view model. A
 * LastUseResult navigates to the success destination, and a non-null error message navigates to
 * the error destination. A null in either case leaves the screen where it is.
 */
package com.quadero.subecardinteraction.commands.last_use.processing.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import processingui.BaseProcessingFragment
import processingui.ErrorAction
import processingui.ProcessingArgs
import processingui.SuccessAction
import com.telvania.nssacommons.system.nfc.TagAndId
import com.quadero.app.R
import viewmodel.BaseViewModel

class LastUseProcessingFragment : BaseProcessingFragment() {

    override val processingMessage: String get() = getString(R.string.processing_last_use_message)

    override val tagAndId: TagAndId
        get() {
            // Arguments are read from the fragment's bundle on every access
            val args by navArgs<ProcessingArgs>()
            return args.tagAndId
        }

    /**
     * Scoping the provider to the activity means every fragment in the same activity that asks for
     * this class gets the same view model instance.
     */
    override fun createViewModel(): BaseViewModel<LastUseResult> {
        return ViewModelProvider(requireActivity())[LastUseProcessingViewModel::class.java]
    }

    override fun hideProgress() {
        binding.progressView.visibility = View.GONE
    }

    override fun onResultReceived(result: Any?) {
        // A null result returns without navigating. A non-null value of any other type makes the
        // cast throw a ClassCastException.
        val processingResult = result as LastUseResult? ?: return

        val action = SuccessAction(processingResult)

        findNavController().navigate(action)
    }

    override fun onError(error: String?) {

        // A null error is ignored, so no error screen is shown and the current screen stays in
        // place.
        if(error == null) return
        val action = ErrorAction(error)

        findNavController().navigate(action)
    }
}
