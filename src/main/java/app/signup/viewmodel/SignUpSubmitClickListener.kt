/*
 * Copies the form's current inputs into the shared SignUpFormState and then navigates to
 * signUpConfirmFragment; nothing is validated here.
 */
package app.signup.viewmodel

import android.view.View
import app.signup.state.SignUpFormState
import accountvalidation.NavigationHelper
import androidx.navigation.fragment.findNavController
import com.telvania.user.sign_up.ui.SignUpFormFragment

class SignUpSubmitClickListener(val fragment: SignUpFormFragment) : View.OnClickListener {
	override fun onClick(view: View) {
		// All four text inputs are trimmed, passwords included, so " pw " is stored as "pw".
		SignUpFormState.email = fragment.binding.textInputLayoutEmail.getInput().trim()
		SignUpFormState.password = fragment.binding.textInputLayoutPassword.getInput().trim()
		SignUpFormState.rePassword = fragment.binding.textInputLayoutRePassword.getInput().trim()
		SignUpFormState.phoneNumber = fragment.binding.textInputLayoutPhoneNumber.getInput().trim()
		SignUpFormState.termsAccepted = fragment.binding.checkBoxTermsAndConditions.isChecked
		
		val navController = fragment.findNavController()
		// The state fields are all assigned before this navigation call is made.
		NavigationHelper.navigate(app.R.id.signUpConfirmFragment, navController)
	}
}
