/*
 * Shows a text navigation argument after passing it through TextFormatter, with links that respond
 * to taps and a back button; observeViewModel is left empty.
 */
package com.quadero.app.about_us

import android.text.method.LinkMovementMethod
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import com.telvania.user.databinding.FragmentAppTermsAndConditionsTextBinding
import text.TextFormatter

@AndroidEntryPoint
class TermsAndConditionsTextFragment :
    Hilt_TermsAndConditionsTextFragment<FragmentAppTermsAndConditionsTextBinding>(FragmentAppTermsAndConditionsTextBinding::inflate) {

    private val safeArgs: TermsAndConditionsTextFragmentArgs by navArgs()

    override fun initGui() {
        binding.termsTextView.text = TextFormatter.format(safeArgs.appTermsAndConditionsText)
        // Needed so that any link spans in the formatted text respond to taps.
        binding.termsTextView.movementMethod = LinkMovementMethod.getInstance()
        // Hands the press to the activity's back dispatcher; it does nothing if the fragment has
        // no activity.
        binding.backButton.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
    }

    override fun observeViewModel() {}
}
