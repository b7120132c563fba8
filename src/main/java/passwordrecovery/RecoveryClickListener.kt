package passwordrecovery

import android.view.View
import com.telvania.user.password_recovery.ui.PasswordRecoveryFragment

/**
 * The send button: when the e-mail passes its field's check, asks for the password reset e-mail.
 */
internal class RecoveryClickListener(private val fragment: PasswordRecoveryFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val emailField = fragment.binding.textInputLayoutEmail
        if (emailField.validate()) {
            fragment.viewModel.recoverPassword(emailField.getInput())
        }
    }
}
