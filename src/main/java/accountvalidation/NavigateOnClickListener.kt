/*
 * On a click, finds the NavController that hosts the given AccountValidationFragment and follows
 * the global login action through NavigationHelper.
 */
package accountvalidation

import android.view.View
import com.telvania.user.account_validation.ui.AccountValidationFragment
import androidx.navigation.fragment.NavHostFragment
import com.telvania.user.R

internal class NavigateOnClickListener(private val fragment: AccountValidationFragment) : View.OnClickListener {
    override fun onClick(content: View) {
        val navController = NavHostFragment.findNavController(fragment)
        NavigationHelper.navigate(R.id.action_global_login_nav, navController)
    }
}
