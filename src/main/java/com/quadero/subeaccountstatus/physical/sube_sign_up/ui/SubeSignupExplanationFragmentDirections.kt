/*
 * Navigation action from the explanation screen to the signup form. It pairs a fixed action id
 * with a Bundle holding both flags, and the companion factory is what the explanation fragment's
 * nextDirection calls.
 */
package com.quadero.subeaccountstatus.physical.sube_sign_up.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quadero.subeaccountstatus.R

class SubeSignupExplanationFragmentDirections private constructor() {
  data class ActionSubeSignupExplanationFragmentToSubeSignupFragment(
    val haveAnyMainCard: Boolean,
    val requiresAnsesPin: Boolean = true,
  ) : NavDirections {
    override val actionId: Int = R.id.action_subeSignupExplanationFragment_to_subeSignupFragment

    /**
     * A new Bundle is built on each read, using the same keys as
     * SubeSignupExplanationFragmentArgs.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("requiresAnsesPin", this.requiresAnsesPin)
        result.putBoolean("haveAnyMainCard", this.haveAnyMainCard)
        return result
      }
  }

  companion object {
    fun actionSubeSignupExplanationFragmentToSubeSignupFragment(haveAnyMainCard: Boolean,
        requiresAnsesPin: Boolean = true): NavDirections =
        ActionSubeSignupExplanationFragmentToSubeSignupFragment(haveAnyMainCard, requiresAnsesPin)
  }
}
