/*
 * Password recovery screen that sends the trimmed new password from the form to the view model and
 * pops the back stack on success. The securable-operation, missing-authentication and error hooks
 * are overridden with empty bodies.
 */
package com.quadero.subeaccountstatus.common

import androidx.navigation.fragment.NavHostFragment
import com.quadero.appcommons.databinding.FragmentSubePasswordRecoveryBinding
import com.quadero.appcommons.sube_password_recovery.SubePasswordRecoveryFragment

class IncompleteSubePasswordRecoveryFragment : SubePasswordRecoveryFragment() {

    override fun executeSecurableOperation() {

    }

    override fun changePassword() {
        // The cast throws ClassCastException if binding is any other type.
        viewModel.changePassword((binding as FragmentSubePasswordRecoveryBinding).subeTextInputLayoutTextNewSubePassword.getInput().trim())
    }

    override fun navigateOnSuccess() {
        NavHostFragment.findNavController(this).popBackStack()
    }

    override fun onNoAuthenticationMethodConfigured() {

    }

    override fun showSecurableRelatedError(errorMessage: String) {}

}
