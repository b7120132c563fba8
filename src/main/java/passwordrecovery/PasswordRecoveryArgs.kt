package passwordrecovery

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The password recovery screen's argument: the e-mail typed on the login form, if any.
 */
data class PasswordRecoveryArgs(val email: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PasswordRecoveryArgs {
            bundle.classLoader = PasswordRecoveryArgs::class.java.classLoader
            return PasswordRecoveryArgs(bundle.getString("email"))
        }
    }
}
