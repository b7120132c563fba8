/*
 * Builds the NavDirections that move from the explanation screen to the allocation screen, pairing
 * the action id with a Bundle holding both flags.
 */
package com.quadero.subeaccountstatus.physical.sube_card_allocation.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quadero.subeaccountstatus.R

public class SelbeRenAllocationExplanationFragmentDirections private constructor() {
  public companion object {
    /**
     * requiresAnsesPin defaults to true here as well, matching the default in
     * SelbeRenAllocationExplanationFragmentArgs.
     */
    public fun actionSelbeRenAllocationExplanationFragmentToSelbeRenAllocationFragment(
      haveAnyMainCard: Boolean,
      requiresAnsesPin: Boolean = true,
    ): NavDirections =
        ActionSelbeRenAllocationExplanationFragmentToSelbeRenAllocationFragment(haveAnyMainCard,
        requiresAnsesPin)
  }

  public data class ActionSelbeRenAllocationExplanationFragmentToSelbeRenAllocationFragment(
    public val haveAnyMainCard: Boolean,
    public val requiresAnsesPin: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_selbeRenAllocationExplanationFragment_to_selbeRenAllocationFragment

    /**
     * A fresh Bundle is built on each read, using the same key names as
     * SelbeRenAllocationExplanationFragmentArgs.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("requiresAnsesPin", this.requiresAnsesPin)
        result.putBoolean("haveAnyMainCard", this.haveAnyMainCard)
        return result
      }
  }
}
