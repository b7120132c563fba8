package com.quadero.subeaccountstatus.common

import Of.o_2
import P2.d_2
import com.quadero.appcommons.databinding.FragmentSubePasswordRecoveryBinding
import com.quadero.appcommons.sube_password_recovery.SubePasswordRecoveryFragment

/**
 * The securable-operation, no-authentication-method and securable-error hooks are no-ops. Only the
 * password change and the success navigation do anything.
 */
class IncompleteSubePasswordRecoveryFragment : SubePasswordRecoveryFragment() {

    override fun executeSecurableOperation() {

    }

    override fun changePassword() {
        viewModel.changePassword(o_2.G((binding as FragmentSubePasswordRecoveryBinding).subeTextInputLayoutTextNewSubePassword.input).toString())
    }

    override fun navigateOnSuccess() {
        d_2.a(this).q()
    }

    override fun onNoAuthenticationMethodConfigured() {

    }

    override fun showSecurableRelatedError(errorMessage: String) {}

}
