/*
 * Exposes the allocation screen's outgoing navigation actions as NavDirections. Each one wraps
 * only an action id and carries no arguments. The private constructor leaves the companion
 * functions as the only way to use this class.
 */
package com.quadero.subeaccountstatus.digitalsube.sube_card_allocation.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quadero.subeaccountstatus.R

class DigitalSubeAllocationFragmentDirections private constructor() {
    companion object {
        fun actionDigitalSubeAllocationFragmentToDigitalSubeRegistrationSuccessFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_digitalSubeAllocationFragment_to_digitalSubeRegistrationSuccessFragment)

        fun actionDigitalSubeAllocationFragmentToIncompleteSubePasswordRecoveryFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_digitalSubeAllocationFragment_to_incompleteSubePasswordRecoveryFragment)
    }
}
