/*
 * Shows the outcome of a last-use card read passed in as a navigation argument: the location text,
 * the time, and an animation chosen from the transport type. Two optional panels appear only when
 * the data asks for them. The accept button closes the screen by popping the back stack.
 */
package com.quadero.subecardinteraction.commands.last_use.success.ui

import android.view.View
import androidx.annotation.RawRes
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telvania.nssacommons.view.BaseBindingFragment
import com.quadero.app.R
import com.quadero.subecardinteraction.databinding.FragmentLastUseSuccessBinding
import lastusesuccess.LastUseSuccessFragmentArgs

class LastUseSuccessFragment :
    BaseBindingFragment<FragmentLastUseSuccessBinding>(FragmentLastUseSuccessBinding::inflate) {
    private val args by navArgs<LastUseSuccessFragmentArgs>()
    override fun observeViewModel() {
    }

    override fun initGui() {
        val data = args.lastUseResult
        binding.textViewLastUsesLocation.text = data.description
        binding.textViewLastUsesTime.text = data.date
        binding.lottieAnimationView.setAnimation(getAnimationResource(data.transportationType))

        // The checkout notice is made visible only when travelType is exactly 1, and nothing here
        // hides it again.
        if (data.travelType.toInt() == 1) {
            binding.lastUsesCheckoutNeeded.visibility = View.VISIBLE
        }

        val integrationStep = data.integrationStep
        // A step count of zero or less leaves the integration card untouched. For step 3, the Int
        // 3 picks the plural form and the raw value 3 fills the placeholder.
        if (integrationStep > 0) {
            binding.lastUsesCardView.visibility = View.VISIBLE
            binding.integrationState.text = resources.getQuantityString(
                R.plurals.results_instruction_integration_title,
                integrationStep.toInt(),
                integrationStep
            )
            binding.lastUsesWebView.setOnClickListener {
                findNavController().navigate(R.id.redSubeWebBrowserFragment)
            }
        }

        binding.accept.setOnClickListener { findNavController().popBackStack() }
    }

    companion object {

        @RawRes
        private fun getAnimationResource(transportationType: Byte) = when (transportationType.toInt()) {
            0 -> R.raw.vehicle_train
            1 -> R.raw.vehicle_bus
            2 -> R.raw.vehicle_subway
            57 -> R.raw.vehicle_boat
            else -> R.raw.new_card
        }

    }
}
