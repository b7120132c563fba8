/*
 * Checks every sign-up field when clicked, sets the repeat-password and terms error texts itself,
 * and calls the view model's signUp only when all checks pass.
 */
package app.signup.viewmodel

import android.view.View
import app.R
import com.telvania.user.sign_up.ui.SignUpFormFragment

class SignUpValidateClickListener(val fragment: SignUpFormFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each check is stored in its own variable before the combined condition, so every
        // validate call runs even after an earlier one fails.
        val emailValid = fragment.binding.textInputLayoutEmail.validate()
        val passwordValid = fragment.binding.textInputLayoutPassword.validate()
        val rePasswordValid = fragment.binding.textInputLayoutRePassword.validate()
        // Raw, untrimmed inputs are compared, so "abc" and "abc " do not match.
        val passwordsMatch = fragment.binding.textInputLayoutPassword.getInput() == fragment.binding.textInputLayoutRePassword.getInput()
        if (!passwordsMatch) fragment.binding.textInputLayoutRePassword.error = fragment.getString(R.string.error_rePassword)
        val phoneValid = fragment.binding.textInputLayoutPhoneNumber.validate()
        val termsChecked = fragment.binding.checkBoxTermsAndConditions.isChecked
        if (!termsChecked) fragment.binding.termsError.text = fragment.getString(R.string.error_terms)
        
        if (emailValid && passwordValid && rePasswordValid && passwordsMatch && phoneValid && termsChecked)
            // Only email is trimmed before sending.
            fragment.viewModel.signUp(
                fragment.binding.textInputLayoutEmail.getInput().trim(),
                fragment.binding.textInputLayoutPassword.getInput(),
                fragment.binding.textInputLayoutPhoneNumber.getInput()
            )
    }
}
