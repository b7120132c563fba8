/*
 * Typed navigation action from the second explanation screen to the transfer screen. The companion
 * factory builds the data class, which carries the action id and packs processEnabled into a
 * Bundle.
 */
package com.quadero.app.benefits.transfer.ui

import android.os.Bundle
import com.quadero.app.R
import h2.z_2

class TransferBenefitExplanationFragment2Directions private constructor() {
  data class ActionTransferBenefitExplanationFragment2ToTransferBenefitFragment(
    public val processEnabled: Boolean
  ) : z_2 {
    override val actionId: Int =
        R.id.action_transferBenefitExplanationFragment2_to_transferBenefitFragment

    override val arguments: Bundle
      get() {
        // Every read of arguments builds a new Bundle.
        val result = Bundle()
        result.putBoolean("processEnabled", this.processEnabled)
        return result
      }
  }

  companion object {
    fun actionTransferBenefitExplanationFragment2ToTransferBenefitFragment(processEnabled: Boolean):
        z_2 =
        ActionTransferBenefitExplanationFragment2ToTransferBenefitFragment(processEnabled)
  }
}
