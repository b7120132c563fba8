/*
 * Describes navigation from recharges processing to the success screen, packing the
 * RechargesResult into the arguments Bundle under "rechargesResult".
 */
package app.recharges.nav

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.quadero.app.R
import com.quadero.subecardinteraction.commands.recharges.model.RechargesResult
import java.io.Serializable

data class RechargesProcessingToSuccessAction(val rechargesResult: RechargesResult) : NavDirections {

    override val actionId get() = R.id.action_selbeRenRechargesProcessingFragment_to_selbeRenRechargesSuccessFragment

    override val arguments get() = Bundle().apply {
        // Parcelable is tested before Serializable, so a type that implements both is stored as a
        // Parcelable. These checks depend only on the class, so every read takes the same branch.
        when {
            Parcelable::class.java.isAssignableFrom(RechargesResult::class.java) -> {
                putParcelable("rechargesResult", rechargesResult as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(RechargesResult::class.java) -> {
                putSerializable("rechargesResult", rechargesResult as Serializable)
            }
            else -> {
                // This is thrown when arguments is read, not when the action is constructed.
                throw UnsupportedOperationException(RechargesResult::class.java.name.plus(" must implement Parcelable or Serializable or must be an Enum."))
            }
        }
    }

    override fun toString() =
        "ActionSelbeRenRechargesProcessingFragmentToSelbeRenRechargesSuccessFragment(rechargesResult=$rechargesResult)"

}
