package com.quadero.app.settings.passwordsmanagement.nssa

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quadero.app.R

/**
 * Wraps the action from the recovery screen to the email screen as argument-free NavDirections.
 * The private constructor leaves the companion factory as the only entry point.
 */
class NssaPasswordRecoveryFragmentDirections private constructor() {
    companion object {
        fun actionNssaPasswordRecoveryFragmentToNssaPasswordRecoveryEmailFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_nssaPasswordRecoveryFragment_to_nssaPasswordRecoveryEmailFragment)
        }
    }
}
