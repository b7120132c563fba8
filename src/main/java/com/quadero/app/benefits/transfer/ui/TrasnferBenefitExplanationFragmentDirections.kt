/*
 * Wraps one navigation action ID in a NavDirections object, so callers can navigate without
 * passing arguments.
 */
package com.quadero.app.benefits.transfer.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quadero.app.R

class TrasnferBenefitExplanationFragmentDirections private constructor() {
  companion object {
    /**
     * Returns a new ActionOnlyNavDirections on each call, with no argument bundle.
     */
    fun actionTrasnferBenefitExplanationFragmentToTransferBenefitExplanationFragment2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_trasnferBenefitExplanationFragment_to_transferBenefitExplanationFragment2)
  }
}
