/*
 * Describes the two navigation actions that leave the explanation screen. Each pairs a generated
 * resource action id with a Bundle holding haveAnyMainCard. The companion factory functions return
 * the NavDirections interface, and the explanation fragment passes that to navigate. The actions
 * are data classes, so two with the same flag compare equal.
 */
package com.quadero.subeaccountstatus.digitalsube.ui

import androidx.navigation.NavDirections
import android.os.Bundle
import com.quadero.subeaccountstatus.R

/**
 * The private constructor means only the nested classes and the companion functions are used,
 * never a holder instance.
 */
class DigitalSubeExplanationFragmentDirections private constructor() {
    data class ActionDigitalSubeExplanationFragmentToDigitalSubeAllocationFragment(val haveAnyMainCard: Boolean) :
        NavDirections {
        override val actionId: Int = R.id.action_digitalSubeExplanationFragment_to_digitalSubeAllocationFragment

        /**
         * The getter builds a new Bundle on every read, so changing a returned Bundle does not
         * affect later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("haveAnyMainCard", this.haveAnyMainCard)
                return result
            }
    }

    data class ActionDigitalSubeExplanationFragmentToDigitalSubeSignUpFragment(val haveAnyMainCard: Boolean) :
        NavDirections {
        override val actionId: Int = R.id.action_digitalSubeExplanationFragment_to_digitalSubeSignUpFragment

        /**
         * The key here must match the one that the sign-up destination's argument parser reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("haveAnyMainCard", this.haveAnyMainCard)
                return result
            }
    }

    companion object {
        /**
         * Returns the NavDirections type, so callers see the action id and arguments, not the concrete
         * class.
         */
        fun actionDigitalSubeExplanationFragmentToDigitalSubeAllocationFragment(haveAnyMainCard: Boolean): NavDirections =
            ActionDigitalSubeExplanationFragmentToDigitalSubeAllocationFragment(haveAnyMainCard)

        /**
         * Mirrors the allocation factory above, differing only in the action id behind the
         * returned object.
         */
        fun actionDigitalSubeExplanationFragmentToDigitalSubeSignUpFragment(haveAnyMainCard: Boolean): NavDirections =
            ActionDigitalSubeExplanationFragmentToDigitalSubeSignUpFragment(haveAnyMainCard)
    }
}
