/*
 * Reads the integer functionality argument from a Bundle. It uses 0 whenever
 * BundleArgsHelper.containsArgument reports the argument absent, which matches the constructor's
 * default.
 */
package app.main.navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quadero.app.about_us.BundleArgsHelper
import kotlin.jvm.JvmStatic

data class MainFragmentArgs(
    val functionality: Int = 0,
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainFragmentArgs {
            return MainFragmentArgs(
                if (BundleArgsHelper.containsArgument(bundle, "bundle", MainFragmentArgs::class.java, "functionality")
                ) bundle.getInt("functionality") else 0,
            )
        }
    }
}
