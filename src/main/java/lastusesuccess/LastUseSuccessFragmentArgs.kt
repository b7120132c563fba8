/*
 * Rebuilds the last-use success screen's argument from the navigation Bundle, under the key
 * "lastUseResult".
 */
package lastusesuccess

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quadero.subecardinteraction.commands.last_use.model.LastUseResult

/** The last-use success screen's argument: the card's last trip. */
data class LastUseSuccessFragmentArgs(val lastUseResult: LastUseResult) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LastUseSuccessFragmentArgs {
            // Setting the class loader first lets getParcelable find the LastUseResult class.
            bundle.setClassLoader(LastUseSuccessFragmentArgs::class.java.classLoader)
            // A missing or null result throws, so the screen never opens without a trip to show.
            val lastUseResult = bundle.getParcelable<LastUseResult>("lastUseResult")
                ?: throw IllegalArgumentException("Required argument \"lastUseResult\" is missing or null")
            return LastUseSuccessFragmentArgs(lastUseResult)
        }
    }
}
