/*
 * Shows the terms and conditions text it receives as a navigation argument, formatted by
 * TextFormatter. A back button is handled by TermsBackClickListener.
 */
package com.telvania.user.app_dependant_steps.app_terms_and_conditions.text

import androidx.navigation.fragment.navArgs
import app.terms.ui.AppTermsAndConditionsTextArgs
import app.terms.ui.AppTermsAndConditionsTextFragmentBase
import app.terms.ui.TermsBackClickListener
import text.TextFormatter
import com.telvania.user.databinding.FragmentAppTermsAndConditionsTextBinding

class AppTermsAndConditionsTextFragment :
    AppTermsAndConditionsTextFragmentBase<FragmentAppTermsAndConditionsTextBinding>(
        FragmentAppTermsAndConditionsTextBinding::inflate
    ) {

    private val args: AppTermsAndConditionsTextArgs by navArgs()

    override fun initGui() {
        binding.termsTextView.text = TextFormatter.format(args.appTermsAndConditionsText)

        binding.backButton.setOnClickListener(TermsBackClickListener(this))
    }

    /**
     * Left empty because this screen only displays the passed text and observes no view model.
     */
    override fun observeViewModel() {

    }

}
