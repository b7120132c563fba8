/*
 * Supplies NavDirections objects for the navigation actions that leave the preferences screen.
 * Four of the actions carry only an action id, and one also carries a Boolean argument. The
 * private constructor stops the class from being instantiated, so callers use the companion
 * factories.
 */
package com.quadero.app.settings.userpreferences

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class UserPreferencesFragmentDirections private constructor() {
  /**
   * As a data class it compares and copies by processEnabled only, because actionId is declared in
   * the body.
   */
  public data class ActionUserPreferencesFragmentToMainCardSelectionFragment(
    public val processEnabled: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_userPreferencesFragment_to_mainCardSelectionFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so a caller that changes it does not affect later
        // reads.
        val result = Bundle()
        result.putBoolean("processEnabled", this.processEnabled)
        return result
      }
  }

  public companion object {
    /**
     * Returns the concrete direction type widened to NavDirections.
     */
    public fun actionUserPreferencesFragmentToMainCardSelectionFragment(processEnabled: Boolean):
        NavDirections = ActionUserPreferencesFragmentToMainCardSelectionFragment(processEnabled)

    public fun actionPreferencesFragmentToUserProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_preferencesFragment_to_userProfileFragment)

    public fun actionPreferencesFragmentToCardsManagementFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_preferencesFragment_to_cardsManagementFragment)

    public fun actionPreferencesFragmentToPasswordManagementPreferencesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_preferencesFragment_to_passwordManagementPreferencesFragment)

    public fun actionPreferencesFragmentToAccountDeletionWebBrowserFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_preferencesFragment_to_accountDeletionWebBrowserFragment)
  }
}
