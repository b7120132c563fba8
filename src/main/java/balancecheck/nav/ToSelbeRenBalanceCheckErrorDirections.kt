/*
 * Describes the navigation action from the balance-check processing screen to its error screen,
 * carrying one error message string. Two instances are equal only when they have the same class
 * and equal messages, which matches hashCode.
 */
package balancecheck.nav

import androidx.navigation.NavDirections
import com.quadero.subecheckandapplycharges.R
import android.os.Bundle

internal class ToSelbeRenBalanceCheckErrorDirections(val errorMessage: String) : NavDirections {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || this.javaClass != other.javaClass) {
            return false
        }
        val that = other as ToSelbeRenBalanceCheckErrorDirections
        if (errorMessage != that.errorMessage) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return errorMessage.hashCode()
    }

    override val actionId: Int get() = R.id.action_selbeRenBalanceCheckProcessingFragment_to_selbeRenBalanceCheckErrorFragment

    /**
     * A new Bundle is built on every read of this property, holding the message under the key
     * "errorMessage".
     */
    override val arguments: Bundle get() = Bundle().also { bundle ->
        bundle.putString("errorMessage", errorMessage)
    }

    override fun toString(): String {
        return "ActionSelbeRenBalanceCheckProcessingFragmentToSelbeRenBalanceCheckErrorFragment(errorMessage=$errorMessage)"
    }
}
