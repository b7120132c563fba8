/*
 * Rebuilds the recharges error screen's argument from a navigation Bundle. A bundle without the
 * key, or with a null message, is rejected.
 */
package rechargeserror

import android.os.Bundle
import androidx.navigation.NavArgs

/** The recharges error screen's argument: the message of the failure. */
data class RechargesErrorFragmentArgs(val errorMessage: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RechargesErrorFragmentArgs {
            // Both this check and the next throw IllegalArgumentException, so no args object ever
            // holds a null message.
            require(bundle.containsKey("errorMessage")) { "Required argument \"errorMessage\" is missing and does not have an android:defaultValue" }
            val errorMessage = requireNotNull(bundle.getString("errorMessage")) { "Argument \"errorMessage\" is marked as non-null but was passed a null value." }
            return RechargesErrorFragmentArgs(errorMessage)
        }
    }
}
