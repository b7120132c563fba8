package app.signup.viewmodel

import android.view.View
import app.navigation.FragmentNavigation
import app.signup.state.SignUpFormState
import accountvalidation.NavigationHelper
import com.telvania.user.sign_up.ui.SignUpFormFragment

class SignUpSubmitClickListener(val fragment: SignUpFormFragment) : View.OnClickListener {
	override fun onClick(view: View) {
		// Copies trimmed inputs and the terms flag into SignUpFormState before navigating; nothing
		// is validated here.
		SignUpFormState.email = fragment.binding.emailInput.input.trim()
		SignUpFormState.password = fragment.binding.passwordInput.input.trim()
		SignUpFormState.rePassword = fragment.binding.rePasswordInput.input.trim()
		SignUpFormState.phone = fragment.binding.phoneInput.input.trim()
		SignUpFormState.isTermsChecked = fragment.binding.termsCheckBox.isChecked
		
		val navController = FragmentNavigation.navigationAction(fragment)
		NavigationHelper.navigate(app.R.id.signUpConfirmFragment, navController)
	}
}
