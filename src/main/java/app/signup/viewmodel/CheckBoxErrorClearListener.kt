/*
 * Clears the fragment's terms error text whenever the checkbox it listens to changes state,
 * checked or unchecked, ignoring both callback arguments.
 */
package app.signup.viewmodel

import android.widget.CompoundButton
import android.widget.TextView
import com.telvania.user.sign_up.ui.SignUpFormFragment

class CheckBoxErrorClearListener(val fragment: SignUpFormFragment) :
	CompoundButton.OnCheckedChangeListener {
	override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) =
		onCheckedChanged(fragment.binding.termsError)
	private fun onCheckedChanged(termsError: TextView) = termsError.setText("")
}
