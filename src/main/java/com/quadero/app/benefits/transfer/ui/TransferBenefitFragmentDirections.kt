/*
 * Builds the NavDirections for the two exits from the transfer screen, one to the error screen and
 * one to the success screen; each carries only an action id and no arguments.
 */
package com.quadero.app.benefits.transfer.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quadero.app.R

class TransferBenefitFragmentDirections private constructor() {
    companion object {
        fun actionTransferBenefitFragmentToTransferBenefitErrorFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_transferBenefitFragment_to_transferBenefitErrorFragment)

        fun actionTransferBenefitFragmentToTransferBenefitSuccessFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_transferBenefitFragment_to_transferBenefitSuccessFragment)
    }
}
