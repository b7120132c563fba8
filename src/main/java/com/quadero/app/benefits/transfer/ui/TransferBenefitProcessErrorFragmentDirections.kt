/*
 * Wraps the error screen's customer-support action id in a NavDirections object that carries no
 * arguments, for use by findNavController().navigate.
 */
package com.quadero.app.benefits.transfer.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quadero.app.R

class TransferBenefitProcessErrorFragmentDirections private constructor() {
  companion object {
    fun actionTransferBenefitProcessErrorFragmentToCustomerSupportNavGraph(): NavDirections = ActionOnlyNavDirections(R.id.action_transferBenefitProcessErrorFragment_to_customer_support_nav_graph)
  }
}
