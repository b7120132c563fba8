package tripstatus

import accountvalidation.NavigationHelper
import com.quadero.subedigital.status.ui.DraviTraStatusFragment
import androidx.navigation.fragment.NavHostFragment

class NavigateDraviTraPaymentLambda(val fragment: DraviTraStatusFragment) : () -> Unit {
        override fun invoke() {
            // Same pattern as NavigateDraviTraLambda, with a different id passed to navigate.
            NavigationHelper.navigate(2131296417, NavHostFragment.findNavController(fragment))
        }
    }
