/*
 * Reads the last-use error screen's argument from a navigation bundle.
 */
package app.selberen.args

import android.os.Bundle
import androidx.navigation.NavArgs

/** The last-use error screen's argument: the reason shown. */
data class LastUseErrorFragmentArgs(val errorMessage: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LastUseErrorFragmentArgs {
            // A missing or null errorMessage throws IllegalArgumentException instead of building
            // arguments with no reason.
            val errorMessage = bundle.getString("errorMessage")
                ?: throw IllegalArgumentException("Required argument \"errorMessage\" is missing or null")
            return LastUseErrorFragmentArgs(errorMessage)
        }
    }
}
