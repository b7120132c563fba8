/*
 * Describes the navigation action from the balance-check processing screen to its success screen,
 * carrying a BalanceCheckResult. The arguments property packs the result into a new Bundle as
 * Parcelable or Serializable, depending on which interface its class implements. Equality and hash
 * follow the result value.
 */
package balancecheck.nav

import androidx.navigation.NavDirections
import com.quadero.subecheckandapplycharges.R
import android.os.Bundle
import android.os.Parcelable
import com.quadero.subecardinteraction.commands.balance.model.BalanceCheckResult
import java.io.Serializable

internal class ToSelbeRenBalanceCheckSuccessDirections(val balanceCheckResult: BalanceCheckResult) : NavDirections {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || this.javaClass != other.javaClass) {
            return false
        }
        val that = other as ToSelbeRenBalanceCheckSuccessDirections
        // Because the property is non-null, this reduces to comparing the two results with equals.
        if (if (balanceCheckResult != null) balanceCheckResult != that.balanceCheckResult else that.balanceCheckResult != null) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return balanceCheckResult.hashCode()
    }

    override val actionId: Int get() {
        return R.id.action_selbeRenBalanceCheckProcessingFragment_to_selbeRenBalanceCheckSuccessFragment
    }

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // Parcelable is tried first, so a class that implements both is stored with putParcelable.
        // A class that implements neither makes every read of arguments throw.
        if (Parcelable::class.java.isAssignableFrom(BalanceCheckResult::class.java)) {
            bundle.putParcelable("balanceCheckResult", balanceCheckResult as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BalanceCheckResult::class.java)) {
            bundle.putSerializable("balanceCheckResult", balanceCheckResult as Serializable)
        } else {
            throw UnsupportedOperationException(BalanceCheckResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    override fun toString(): String {
        return "ActionSelbeRenBalanceCheckProcessingFragmentToSelbeRenBalanceCheckSuccessFragment(balanceCheckResult=$balanceCheckResult)"
    }
}
