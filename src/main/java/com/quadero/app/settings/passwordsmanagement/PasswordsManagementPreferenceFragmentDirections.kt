/*
 * Navigation directions for the password settings screen; the private constructor makes the
 * companion factory the only way to build them.
 */
package com.quadero.app.settings.passwordsmanagement

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quadero.app.R

class PasswordsManagementPreferenceFragmentDirections private constructor() {
  companion object {
    /**
     * The action carries no arguments, only the destination action id.
     */
    fun actionPasswordManagementPreferencesFragmentToNssaPasswordRecoveryFragment(): NavDirections
        = ActionOnlyNavDirections(R.id.action_passwordManagementPreferencesFragment_to_nssaPasswordRecoveryFragment)
  }
}
