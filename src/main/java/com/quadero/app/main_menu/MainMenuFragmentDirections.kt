/*
 * Builds NavDirections for each navigation action that leaves the main menu, so callers hand a
 * NavController an object instead of a raw action id. Most factories wrap a fixed action id in
 * ActionOnlyNavDirections, which carries no arguments. The update-version action is the one that
 * takes arguments. Its own data class packs the title and subtitle into a Bundle.
 */
package com.quadero.app.main_menu

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quadero.app.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class MainMenuFragmentDirections private constructor() {
  companion object {
    fun actionMainMenuFragmentToMainNavigationGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainMenuFragment_to_mainNavigationGraph)

    fun actionMainMenuFragmentToOnAnotherDeviceGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainMenuFragment_to_on_another_device_graph)

    fun actionMainMenuFragmentToSubeLoginWebBrowserFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainMenuFragment_to_subeLoginWebBrowserFragment)

    fun actionMainMenuFragmentToSubeAccountStatusNavGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainMenuFragment_to_subeAccountStatusNavGraph)

    fun actionMainMenuFragmentToAldaDorPlatformsAccessNavGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainMenuFragment_to_aldaDorPlatformsAccessNavGraph)

    fun actionMainMenuFragmentToQrNavGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainMenuFragment_to_qrNavGraph)

    fun actionMainMenuFragmentToSubeChargeGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainMenuFragment_to_subeChargeGraph)

    fun actionMainMenuFragmentToSelbeRenInteractionGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainMenuFragment_to_selbeRenInteractionGraph)

    fun actionMainMenuFragmentToNoNfcCompatibilityGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainMenuFragment_to_no_nfc_compatibility_graph)

    fun actionMainMenuFragmentToGeneralPreferencesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainMenuFragment_to_generalPreferencesFragment)

    fun actionMainMenuFragmentToListTripsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainMenuFragment_to_listTripsFragment)

    fun actionMainMenuFragmentToAboutUsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainMenuFragment_to_aboutUsFragment)

    /**
     * Both title and subtitle may be null and are passed through unchanged.
     */
    fun actionMainMenuFragmentToUpdateVersionAppFragment(title: String?, subtitle: String?):
        NavDirections = ActionMainMenuFragmentToUpdateVersionAppFragment(title, subtitle)

    fun actionMainMenuFragmentToDigitalPreferencesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainMenuFragment_to_digitalPreferencesFragment)

    fun actionMainMenuFragmentToPilotVerificationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainMenuFragment_to_pilotVerificationFragment)

    fun actionMainMenuFragmentToMySubeGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainMenuFragment_to_mySubeGraph)
    fun actionMainMenuFragmentToMapsGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainMenuFragment_to_maps_graph)

  }

  /**
   * As a data class, two instances with the same title and subtitle are equal.
   */
  data class ActionMainMenuFragmentToUpdateVersionAppFragment(
    val title: String?,
    val subtitle: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainMenuFragment_to_updateVersionAppFragment

    /**
     * Each access builds a new Bundle. The keys title and subtitle are present even when their
     * values are null, and they must match the argument names the destination reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("subtitle", this.subtitle)
        return result
      }
  }
}
