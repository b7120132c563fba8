/*
 * Action that navigates to a fixed destination through NavigationHelper, using the fragment's own
 * NavController.
 */
package tripstatus

import accountvalidation.NavigationHelper
import com.quadero.subedigital.status.ui.DraviTraStatusFragment
import androidx.navigation.fragment.NavHostFragment

class NavigateDraviTraLambda(val fragment: DraviTraStatusFragment) : () -> Unit {
        override fun invoke() {
            NavigationHelper.navigate(2131296406, NavHostFragment.findNavController(fragment))
        }
    }
