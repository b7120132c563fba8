/*
 * Describes navigation from the recharges processing screen to its error screen, carrying the
 * message under the "errorMessage" key.
 */
package app.recharges.nav

import androidx.navigation.NavDirections
import android.os.Bundle
import com.quadero.app.R

data class RechargesProcessingToErrorAction(val errorMessage: String) : NavDirections {

    override val actionId get() = R.id.action_selbeRenRechargesProcessingFragment_to_selbeRenRechargesErrorFragment

    /**
     * Each read of arguments builds a new Bundle.
     */
    override val arguments get() = Bundle().apply {
        putString("errorMessage", errorMessage)
    }

    override fun toString() =
        "ActionSelbeRenRechargesProcessingFragmentToSelbeRenRechargesErrorFragment(errorMessage=$errorMessage)"

}
