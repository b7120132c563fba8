/*
 * Action that asks the fragment's view model to refresh the trip status and then disables the
 * manual update button.
 */
package tripstatus

import com.quadero.subedigital.status.ui.DraviTraStatusFragment
import databinding.TripTokenStatusBinding

class DisableButtonLambda(val fragment: DraviTraStatusFragment) : () -> Unit {
        override fun invoke() {
            fragment.viewModel().refreshStatus()
            (fragment.binding as TripTokenStatusBinding).manualUpdateButton.isEnabled = false
        }
    }
