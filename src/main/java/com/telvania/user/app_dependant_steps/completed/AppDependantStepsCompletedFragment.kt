/*
 * Shows a fixed success result screen after the app-dependant steps, with a title and an
 * acknowledgement button.
 */
package com.telvania.user.app_dependant_steps.completed

import result.ResultClickListener
import com.telvania.nssacommons.view.BaseBindingFragment
import com.telvania.user.R
import com.telvania.user.databinding.FragmentAppDependantStepsResultBinding

class AppDependantStepsCompletedFragment :
    BaseBindingFragment<FragmentAppDependantStepsResultBinding>(
        FragmentAppDependantStepsResultBinding::inflate
    ) {

    override fun initGui() {
        binding.titleTextView.text = getString(R.string.title_success)
        binding.actionButton.text = getString(R.string.button_text_understood)
        // The listener gets this fragment and 0, and ResultClickListener decides what the 0
        // selects.
        binding.actionButton.setOnClickListener(ResultClickListener(this, 0))
    }

    override fun observeViewModel() {

    }

}
