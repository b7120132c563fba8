package accountvalidation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The e-mail validation screen's argument: the address that the validation e-mail goes to.
 */
data class AccountValidationArgs(val email: String) : NavArgs {
    companion object {
        /** A missing or null "email" throws, as the argument is required. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountValidationArgs {
            bundle.classLoader = AccountValidationArgs::class.java.classLoader
            val email = bundle.getString("email")
                ?: throw IllegalArgumentException("Required argument \"email\" is missing or null")
            return AccountValidationArgs(email)
        }
    }
}
