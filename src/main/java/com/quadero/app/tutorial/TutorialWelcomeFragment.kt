/*
 * Opening tutorial screen. Marks the tutorial as shown as soon as its view is built and moves to
 * the exit screen when next is pressed. AppInfo is injected by Hilt.
 */
package com.quadero.app.tutorial

import androidx.navigation.fragment.findNavController
import com.quadero.app.common.data.AppInfo
import com.quadero.app.databinding.FragmentTutorialWelcomeBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TutorialWelcomeFragment :
    Hilt_TutorialWelcomeFragment<FragmentTutorialWelcomeBinding>
        (FragmentTutorialWelcomeBinding::inflate) {
    @Inject
    lateinit var appInfo: AppInfo

    override fun initGui() {
        // The flag is set before any tap, so the tutorial counts as shown even if the user leaves
        // at this screen.
        appInfo.tutorialShown = true

        binding.nextButton.setOnClickListener {
            findNavController().navigate(
                TutorialWelcomeFragmentDirections.actionTutorialWelcomeFragmentToTutorialExitFragment()
            )
        }
    }

    override fun observeViewModel() {}
}
