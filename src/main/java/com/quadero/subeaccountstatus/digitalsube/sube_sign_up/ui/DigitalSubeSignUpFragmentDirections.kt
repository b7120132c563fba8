/*
 * Exposes the single navigation action from the sign-up screen to the registration success screen;
 * it carries only the action id and no arguments.
 */
package com.quadero.subeaccountstatus.digitalsube.sube_sign_up.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quadero.subeaccountstatus.R

class DigitalSubeSignUpFragmentDirections private constructor() {
    companion object {
        fun actionDigitalSubeSignUpFragmentToDigitalSubeRegistrationSuccessFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_digitalSubeSignUpFragment_to_digitalSubeRegistrationSuccessFragment)
    }
}
