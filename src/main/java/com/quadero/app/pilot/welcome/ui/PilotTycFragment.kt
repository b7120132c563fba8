/*
 * Shows terms text handed in as a navigation argument, formatted by HtmlTextFormatter, with a back
 * button that leaves the screen.
 */
package com.quadero.app.pilot.welcome.ui

import android.text.method.LinkMovementMethod
import androidx.navigation.fragment.navArgs
import text.TextFormatter as HtmlTextFormatter
import com.telvania.nssacommons.view.BaseBindingFragment
import com.telvania.user.databinding.FragmentAppTermsAndConditionsTextBinding

class PilotTycFragment :
    BaseBindingFragment<FragmentAppTermsAndConditionsTextBinding>(
        FragmentAppTermsAndConditionsTextBinding::inflate
    ) {

    /**
     * The navArgs delegate reads the arguments lazily on first access, so the fragment must have
     * been opened with a bundle holding the terms text.
     */
    private val safeArgs: PilotTycFragmentArgs by navArgs()

    override fun observeViewModel() {
        // This screen has no view model to observe
    }

    override fun initGui() {
        binding.termsTextView.text = HtmlTextFormatter.format(safeArgs.appTermsAndConditionsText)
        // Without this movement method, any link spans in the formatted text would not respond to
        // taps.
        binding.termsTextView.movementMethod = LinkMovementMethod.getInstance()
        binding.backButton.setOnClickListener {
            // Routing through the activity's dispatcher makes this button behave like the system
            // back action. If the fragment is detached, the null activity makes the tap do
            // nothing.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
