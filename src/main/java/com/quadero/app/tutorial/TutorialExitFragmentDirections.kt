/*
 * Builds the argument-free navigation action from the exit screen to the premain activity; the
 * private constructor prevents instances.
 */
package com.quadero.app.tutorial

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quadero.app.R

class TutorialExitFragmentDirections private constructor() {
    companion object {
        fun actionTutorialExitFragmentToPremainActivity2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_tutorialExitFragment_to_premainActivity2)
    }
}
