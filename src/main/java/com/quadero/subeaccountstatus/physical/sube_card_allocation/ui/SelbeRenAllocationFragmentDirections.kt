/*
 * Supplies the one navigation action from the allocation form, to password recovery, which carries
 * no arguments.
 */
package com.quadero.subeaccountstatus.physical.sube_card_allocation.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quadero.subeaccountstatus.R

/**
 * The private constructor leaves only the companion factory for use.
 */
class SelbeRenAllocationFragmentDirections private constructor() {
    companion object {
        fun actionSelbeRenAllocationFragmentToIncompleteSubePasswordRecoveryFragment():
                NavDirections =
            ActionOnlyNavDirections(R.id.action_selbeRenAllocationFragment_to_incompleteSubePasswordRecoveryFragment)
    }
}
