package accountvalidation

import android.view.View
import com.telvania.user.account_validation.ui.AccountValidationFragment
import navfragment.FragmentNavigation

internal class NavigateOnClickListener(private val fragment: AccountValidationFragment) : View.OnClickListener {
    override fun onClick(content: View) {
        // Each click runs the global login navigation action on this fragment's NavController.
        val navController = FragmentNavigation.findNavController(fragment)
        NavigationHelper.navigate(R.id.action_global_login_nav, navController)
    }
}
