/*
 * Rebuilds a fragment's required errorMessage argument from a Bundle and throws
 * IllegalArgumentException for a missing key or a null value.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

data class BalanceCheckErrorFragmentArgs(
    val errorMessage: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): BalanceCheckErrorFragmentArgs {
            // The class loader is set before any value is read from the Bundle.
            bundle.setClassLoader(BalanceCheckErrorFragmentArgs::class.java.classLoader)

            val errorMessage = when {
                // A present key holding null and an absent key fail with different messages.
                bundle.containsKey("errorMessage") -> {

                    bundle.getString("errorMessage")
                        ?: throw IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value.")
                }
                else -> throw IllegalArgumentException("Required argument \"errorMessage\" is missing and does not have an android:defaultValue")
            }

            return BalanceCheckErrorFragmentArgs(errorMessage)
        }
    }
}
