/*
 * Builds the argument-free navigation action from the welcome screen to the exit screen; the
 * private constructor prevents instances.
 */
package com.quadero.app.tutorial

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quadero.app.R

class TutorialWelcomeFragmentDirections private constructor() {
    companion object {
        fun actionTutorialWelcomeFragmentToTutorialExitFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_tutorialWelcomeFragment_to_tutorialExitFragment)
    }
}
