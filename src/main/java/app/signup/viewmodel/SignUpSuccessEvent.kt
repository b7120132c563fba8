package app.signup.viewmodel

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quadero.app.R

/**
 * After a sign-up: from the form to the account validation screen, which tells the user to
 * confirm the given e-mail.
 */
data class SignUpSuccessEvent(val email: String) : NavDirections {
    override val actionId: Int
        get() = R.id.action_singUpFragment_to_accountValidationFragment

    override val arguments: Bundle
        get() = Bundle().apply { putString("email", email) }
}
