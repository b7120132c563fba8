/*
 * Builds the navigation action from the success screen to the reassign screen. It wraps the card
 * number to reassign in a NavDirections whose Bundle carries it under reasignCardNumber.
 */
package com.quadero.mysube.delete_card

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quadero.mysube.R

class DeleteCardSuccessFragmentDirections private constructor() {
    private data class ActionDeleteCardSuccessFragmentToDeleteCardReasignFragment(
        val reasignCardNumber: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_deleteCardSuccessFragment_to_deleteCardReasignFragment
        /**
         * A fresh Bundle is built on every read of arguments, so callers never share one instance.
         */
        override val arguments: Bundle
            @Suppress("CanBeVal", "LocalVariableName")
            get() {
                val __result = Bundle()
                __result.putString("reasignCardNumber", this.reasignCardNumber)
                return __result
            }
    }

    companion object {
        fun actionDeleteCardSuccessFragmentToDeleteCardReasignFragment(reasignCardNumber: String):
            NavDirections = ActionDeleteCardSuccessFragmentToDeleteCardReasignFragment(reasignCardNumber)
    }
}
