package login3

import android.view.View
import com.telvania.user.login.ui.LoginFormFragment

/**
 * The sign-in button: when the e-mail and the password pass their fields' checks, signs in with
 * them; "remember" is the check box's state.
 */
internal class SignInClickListener(private val fragment: LoginFormFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = fragment.binding
        // Both fields are checked, so each shows its own error.
        val emailValid = binding.textInputLayoutEmail.validate()
        val passwordValid = binding.textInputLayoutPassword.validate()
        if (emailValid && passwordValid) {
            fragment.viewModel.login(
                binding.textInputLayoutEmail.getInput(),
                binding.textInputLayoutPassword.getInput(),
                binding.checkBoxRemember.isChecked
            )
        }
    }
}
