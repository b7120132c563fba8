/*
 * Screen shown for a location outside the pilot area; its only action is a back button that pops
 * the navigation back stack.
 */
package com.quadero.app.pilot

import android.view.View
import androidx.navigation.fragment.findNavController
import com.telvania.nssacommons.view.BaseBindingFragment
import com.quadero.app.databinding.FragmentOutOfPilotLocationBinding

class OutOfPilotLocationFragment :
    BaseBindingFragment<FragmentOutOfPilotLocationBinding>(FragmentOutOfPilotLocationBinding::inflate) {
    override fun initGui() {
        // Action code 0 makes PilotClickListener route the click to onBackClicked below with this
        // fragment.
        binding.backButtom.setOnClickListener(PilotClickListener(this, 0))
    }

    override fun observeViewModel() {
    }

    companion object {
        internal fun onBackClicked(
            fragment: OutOfPilotLocationFragment,
            view: View?,
        ) {
            fragment.findNavController().popBackStack()
        }
    }
}
