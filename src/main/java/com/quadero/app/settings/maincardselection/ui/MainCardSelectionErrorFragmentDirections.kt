/*
 * Navigation directions from the error screen back to main card selection. They carry one boolean
 * argument that defaults to true, and the companion factory is the entry point because the outer
 * class cannot be constructed.
 */
package com.quadero.app.settings.maincardselection.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quadero.app.R

class MainCardSelectionErrorFragmentDirections private constructor() {
  data class ActionMainCardSelectionErrorFragmentToMainCardSelectionFragment(
    val processEnabled: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_MainCardSelectionErrorFragment_to_MainCardSelectionFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Written on every call, so the destination receives true unless false was passed.
        result.putBoolean("processEnabled", this.processEnabled)
        return result
      }
  }

  companion object {
    fun actionMainCardSelectionErrorFragmentToMainCardSelectionFragment(processEnabled: Boolean =
        true): NavDirections = ActionMainCardSelectionErrorFragmentToMainCardSelectionFragment(processEnabled)
  }
}
