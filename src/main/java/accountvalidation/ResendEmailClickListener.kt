/*
 * On a click, asks the fragment's view model to send another validation email to the address held
 * in the fragment's navigation arguments.
 */
package accountvalidation

import android.view.View
import com.telvania.user.account_validation.ui.AccountValidationFragment

internal class ResendEmailClickListener(private val fragment: AccountValidationFragment) : View.OnClickListener {
    override fun onClick(content: View) {
        val viewModel = fragment.viewModel
        val navArgs = fragment.navArgs
        viewModel.requestValidationEmail(navArgs.email)
    }
}
