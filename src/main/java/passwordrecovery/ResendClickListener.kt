package passwordrecovery

import android.view.View
import com.telvania.user.password_recovery.ui.PasswordRecoveryFragment

/**
 * The button once the reset e-mail was sent: sends it again to the same address (the e-mail field
 * is hidden then, but keeps its text).
 */
internal class ResendClickListener(private val fragment: PasswordRecoveryFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.recoverPassword(fragment.binding.textInputLayoutEmail.getInput())
    }
}
