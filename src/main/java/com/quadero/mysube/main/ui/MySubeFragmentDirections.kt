/*
 * Builds the navigation targets that start from the MySube screen. One is an action with no
 * arguments; the other goes to the delete-card destination and carries the card number.
 */
package com.quadero.mysube.main.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quadero.mysube.R

class MySubeFragmentDirections private constructor() {
  data class NavigateToDeleteCardFragment(
    val cardNumber: String
  ) : NavDirections {
    override val actionId: Int = R.id.navigateToDeleteCardFragment

    /**
     * A new Bundle is built on every read, holding only the card number under the key
     * "cardNumber".
     */
    override val arguments: Bundle
      get() {
        val __result = Bundle()
        __result.putString("cardNumber", this.cardNumber)
        return __result
      }
  }

  companion object {
    fun actionMySubeFragmentToChangeSubePasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mySubeFragment_to_changeSubePasswordFragment)

    fun navigateToDeleteCardFragment(cardNumber: String): NavDirections =
        MySubeFragmentDirections.NavigateToDeleteCardFragment(cardNumber)
  }
}
