package app.signup.viewmodel

import android.view.View
import app.R
import com.telvania.user.sign_up.ui.SignUpFormFragment

class SignUpValidateClickListener(val fragment: SignUpFormFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // All checks run before the combined test, so every field shows its error at once.
        val emailValid = fragment.binding.emailInput.validate()
        val passwordValid = fragment.binding.passwordInput.validate()
        val rePasswordValid = fragment.binding.rePasswordInput.validate()
        // Compares the raw, untrimmed text; a mismatch replaces any error that validate set.
        val passwordsMatch = fragment.binding.passwordInput.input == fragment.binding.rePasswordInput.input
        if (!passwordsMatch) fragment.binding.rePasswordInput.error = fragment.getString(R.string.error_rePassword)
        val phoneValid = fragment.binding.phoneInput.validate()
        val termsChecked = fragment.binding.termsCheckBox.isChecked
        if (!termsChecked) fragment.binding.termsError.text = fragment.getString(R.string.error_terms)
        
        if (emailValid && passwordValid && rePasswordValid && passwordsMatch && phoneValid && termsChecked)
            // Only the email is trimmed; the password and phone are sent as typed.
            fragment.viewModel.signUp(
                fragment.binding.emailInput.input.trim(),
                fragment.binding.passwordInput.input,
                fragment.binding.phoneInput.input
            )
    }
}
