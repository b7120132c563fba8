/*
 * Shows the manual update dialog and disables the manual update button at once, whatever the user
 * then picks; confirming refreshes the status and cancelling does nothing.
 */
package tripstatus

import com.quadero.subedigital.status.ui.DraviTraStatusFragment
import databinding.TripTokenStatusBinding

class ShowDialogDisableButtonLambda(val fragment: DraviTraStatusFragment) : () -> Unit {
        override fun invoke() {
            ManualUpdateDialog(DraviTraActionLambda(fragment, 0), NoOpLambdaCopy)
                .show(fragment.childFragmentManager, "ManualUpdateDialog")
            (fragment.binding as TripTokenStatusBinding).manualUpdateButton.isEnabled = false
        }
    }
