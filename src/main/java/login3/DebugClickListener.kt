package login3

import accountvalidation.NavigationHelper
import android.view.View
import androidx.navigation.fragment.findNavController
import com.telvania.user.R
import com.telvania.user.login.ui.LoginFormFragment

/**
 * The debug button (shown in debug builds only): opens the debug screen.
 */
internal class DebugClickListener(private val fragment: LoginFormFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        NavigationHelper.navigate(R.id.debugScreenFragment, fragment.findNavController())
    }
}
