package app.recharges.nav

import navigation.NavDirections
import android.os.Bundle
import com.quadero.app.R

data class RechargesProcessingToErrorAction(val errorMessage: String) : NavDirections {

    override fun getActionId() = R.id.action_selbeRenRechargesProcessingFragment_to_selbeRenRechargesErrorFragment

    /**
     * The message is stored under the key errorMessage, which the destination must read with the
     * same key.
     */
    override fun getArguments() = Bundle().apply {
        putString("errorMessage", errorMessage)
    }

    override fun toString() =
        "ActionSelbeRenRechargesProcessingFragmentToSelbeRenRechargesErrorFragment(errorMessage=$errorMessage)"

}
