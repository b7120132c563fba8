/*
 * Builds navigation directions from the change-password screen to the card screen, with the card
 * number in a Bundle under the key "cardNumber". The private constructor makes the companion
 * factory the only way in.
 */
package com.quadero.mysube.changepassword

import android.os.Bundle

import androidx.navigation.NavDirections

import com.quadero.mysube.R

class ChangeSubePasswordFragmentDirections private constructor() {

    data class ActionChangeSubePasswordFragmentToMySubeFragment(val cardNumber: String) :
        NavDirections {
        override val actionId: Int = R.id.action_changeSubePasswordFragment_to_mySubeFragment

        /**
         * A new Bundle is built on every read, so changes to a returned Bundle never reach this
         * object.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("cardNumber", this.cardNumber)
                return result
            }
    }

    companion object {
        fun actionChangeSubePasswordFragmentToMySubeFragment(
            cardNumber: String,
        ): NavDirections = ActionChangeSubePasswordFragmentToMySubeFragment(cardNumber)
    }
}
