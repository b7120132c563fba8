/*
 * Builds the navigation actions that leave the card-selection screen: one to the success screen
 * carrying the chosen card, one to the error screen carrying nothing. The private constructor
 * leaves the companion factories as the only way in.
 */
package com.quadero.app.settings.maincardselection.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quadero.app.R

class MainCardSelectionFragmentDirections private constructor() {
    companion object {
        fun actionMainCardSelectionFragmentToMainCardSelectionSuccessFragment(selectedCard: String): NavDirections =
                ActionMainCardSelectionFragmentToMainCardSelectionSuccessFragment(selectedCard)

        fun actionMainCardSelectionFragmentToMainCardSelectionErrorFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_mainCardSelectionFragment_to_mainCardSelectionErrorFragment)
    }

    data class
                ActionMainCardSelectionFragmentToMainCardSelectionSuccessFragment(
        val selectedCard: String
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_mainCardSelectionFragment_to_mainCardSelectionSuccessFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same key that MainCardSelectionSuccessFragmentArgs.fromBundle reads; a fresh
                // Bundle is built on every access of arguments.
                result.putString("selectedCard", this.selectedCard)
                return result
            }
    }
}
