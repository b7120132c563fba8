package com.quadero.subeaccountstatus.digitalsube.sube_card_allocation.ui

import N2.ActionOnlyNavDirections
import N2.NavDirections
import com.quadero.subeaccountstatus.R

/**
 * Only static factories; each action carries no arguments, so the destination comes from the
 * action ID alone.
 */
class DigitalSubeAllocationFragmentDirections private constructor() {
    companion object {
        fun actionDigitalSubeAllocationFragmentToDigitalSubeRegistrationSuccessFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_digitalSubeAllocationFragment_to_digitalSubeRegistrationSuccessFragment)

        fun actionDigitalSubeAllocationFragmentToIncompleteSubePasswordRecoveryFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_digitalSubeAllocationFragment_to_incompleteSubePasswordRecoveryFragment)
    }
}
