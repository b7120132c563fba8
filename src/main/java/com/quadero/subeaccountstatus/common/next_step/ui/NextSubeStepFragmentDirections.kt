/*
 * Defines the navigation actions that leave the next-step screen. Three data classes implement
 * NavDirections, and each pairs a fixed action id from R.id with a Bundle of boolean arguments.
 * Companion factory functions build them, and callers get back only the NavDirections type. The
 * Bundle keys are plain string literals, so the argument names must be spelled the same wherever
 * they are read.
 */
package com.quadero.subeaccountstatus.common.next_step.ui

import androidx.navigation.NavDirections

import android.os.Bundle

import com.quadero.subeaccountstatus.R

/**
 * The private constructor stops this outer class from being created, so only its nested classes
 * and companion factories are used.
 */
class NextSubeStepFragmentDirections private constructor() {
  data class ActionNextStepFragmentToSubeSignupExplanationFragment(
    public val haveAnyMainCard: Boolean,
    public val requiresAnsesPin: Boolean = true
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_nextStepFragment_to_subeSignupExplanationFragment

    public override val arguments: Bundle
      get() {
        // The Bundle is built anew on every read, so changes to a returned Bundle never reach this
        // object or later reads. If only haveAnyMainCard = false is passed, the Bundle holds
        // haveAnyMainCard false and requiresAnsesPin true.
        val result = Bundle()
        result.putBoolean("requiresAnsesPin", this.requiresAnsesPin)
        result.putBoolean("haveAnyMainCard", this.haveAnyMainCard)
        return result
      }
  }

  /**
   * Unlike the other two actions, both flags here are required and neither has a default.
   */
  data class ActionNextSubeStepFragmentToDigitalSubeExplanationFragment(
    public val isSignUp: Boolean,
    public val haveAnyMainCard: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_nextSubeStepFragment_to_digitalSubeExplanationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isSignUp", this.isSignUp)
        result.putBoolean("haveAnyMainCard", this.haveAnyMainCard)
        return result
      }
  }

  data class ActionNextStepFragmentToSelbeRenAllocationExplanationFragment(
    public val haveAnyMainCard: Boolean,
    public val requiresAnsesPin: Boolean = true
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_nextStepFragment_to_selbeRenAllocationExplanationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("requiresAnsesPin", this.requiresAnsesPin)
        result.putBoolean("haveAnyMainCard", this.haveAnyMainCard)
        return result
      }
  }

  /**
   * The factories return the NavDirections interface rather than the concrete class, and their
   * defaults match the data class constructors.
   */
  public companion object {
    public fun actionNextStepFragmentToSubeSignupExplanationFragment(haveAnyMainCard: Boolean,
        requiresAnsesPin: Boolean = true): NavDirections =
        ActionNextStepFragmentToSubeSignupExplanationFragment(haveAnyMainCard, requiresAnsesPin)

    public fun actionNextSubeStepFragmentToDigitalSubeExplanationFragment(isSignUp: Boolean,
        haveAnyMainCard: Boolean): NavDirections =
        ActionNextSubeStepFragmentToDigitalSubeExplanationFragment(isSignUp, haveAnyMainCard)

    public fun actionNextStepFragmentToSelbeRenAllocationExplanationFragment(haveAnyMainCard:
        Boolean, requiresAnsesPin: Boolean = true): NavDirections =
        ActionNextStepFragmentToSelbeRenAllocationExplanationFragment(haveAnyMainCard,
        requiresAnsesPin)
  }
}
