/*
 * Holds the one required navigation argument for the balance-check success screen and rebuilds it
 * from a Bundle. fromBundle asks BundleArgsHelper whether the key is present, confirms the result
 * type can be read from a Bundle, reads it, and rejects a null value, so each instance built this
 * way carries a non-null result.
 */
package balancesuccess

import android.os.Bundle
import android.os.Parcelable
import com.quadero.app.about_us.BundleArgsHelper
import com.quadero.subecardinteraction.commands.balance.model.BalanceCheckResult
import androidx.navigation.NavArgs
import java.io.Serializable

data class BalanceCheckSuccessFragmentArgs(

    val balanceCheckResult: BalanceCheckResult

) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): BalanceCheckSuccessFragmentArgs {
            val balanceCheckResult: BalanceCheckResult?

            if (BundleArgsHelper.containsArgument(bundle, "bundle", BalanceCheckSuccessFragmentArgs::class.java, "balanceCheckResult")) {
                // This checks the class itself rather than the stored value, so it gives the same
                // outcome for every bundle.
                if (Parcelable::class.java.isAssignableFrom(BalanceCheckResult::class.java) || Serializable::class.java.isAssignableFrom(BalanceCheckResult::class.java)) {
                    balanceCheckResult = bundle.get("balanceCheckResult") as BalanceCheckResult?
                } else {
                    throw UnsupportedOperationException(BalanceCheckResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails here, separately from a missing key.
                if (balanceCheckResult == null) {
                    throw IllegalArgumentException("Argument \"balanceCheckResult\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"balanceCheckResult\" is missing and does not have an android:defaultValue");
            }

            return BalanceCheckSuccessFragmentArgs(
                balanceCheckResult,
            )
        }
    }
}
