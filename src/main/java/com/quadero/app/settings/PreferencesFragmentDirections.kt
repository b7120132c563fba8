/*
 * Maps each navigation path out of the preferences screen to a NavDirections object carrying one
 * action id. PreferencesFragment passes these objects to NavController.navigate.
 */
package com.quadero.app.settings

import com.quadero.app.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor blocks instances, so callers use only the companion functions.
 */
class PreferencesFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections passes no arguments, so the destination receives an empty argument
     * bundle.
     */
    fun actionPreferencesFragmentToUserProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_preferencesFragment_to_userProfileFragment)

    fun actionPreferencesFragmentToPasswordManagementPreferencesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_preferencesFragment_to_passwordManagementPreferencesFragment)

    fun actionPreferencesFragmentToCardsManagementFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_preferencesFragment_to_cardsManagementFragment)

    fun actionPreferencesFragmentToPreferencesFragmentDigital(): NavDirections =
        ActionOnlyNavDirections(R.id.action_preferencesFragment_to_preferencesFragmentDigital)

    fun actionPreferencesFragmentToGeneralPreferencesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_preferencesFragment_to_generalPreferencesFragment)
  }
}
