package tripstatus

import accountvalidation.NavigationHelper
import com.quadero.subedigital.status.ui.DraviTraStatusFragment
import androidx.navigation.fragment.NavHostFragment

class NavigateDraviTraAltLambda(val fragment: DraviTraStatusFragment) : () -> Unit {
        override fun invoke() {
            // Same as NavigateDraviTraLambda except for the id passed to navigate.
            NavigationHelper.navigate(2131296405, NavHostFragment.findNavController(fragment))
        }
    }
