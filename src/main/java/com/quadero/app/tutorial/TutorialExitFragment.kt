/*
 * Last tutorial screen, with two buttons. Both use the same action to open the premain activity
 * and then finish the tutorial activity. Sign-up adds a "fragment" argument set to "signUp", while
 * sign-in passes no arguments.
 */
package com.quadero.app.tutorial

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.telvania.nssacommons.view.BaseBindingFragment
import com.quadero.app.R
import com.quadero.app.databinding.FragmentTutorialExitBinding

class TutorialExitFragment :
    BaseBindingFragment<FragmentTutorialExitBinding>
        (FragmentTutorialExitBinding::inflate) {

    override fun initGui() {
        binding.signUpButton.setOnClickListener {
            val params = Bundle().apply { putString("fragment", "signUp") }
            findNavController().navigate(R.id.action_tutorialExitFragment_to_premainActivity2, params, null)
            // Finishing the host removes the tutorial from the back stack, so pressing back does
            // not return here.
            requireActivity().finish()
        }

        binding.signInButton.setOnClickListener {
            findNavController()
                .navigate(TutorialExitFragmentDirections.actionTutorialExitFragmentToPremainActivity2())
            requireActivity().finish()
        }
    }

    /**
     * Left empty because this screen has no view model state to observe.
     */
    override fun observeViewModel() {}
}
