/*
 * Shows the manual update dialog; only confirming refreshes the status and disables the button,
 * while cancelling leaves the button unchanged.
 */
package tripstatus

import com.quadero.subedigital.status.ui.DraviTraStatusFragment

class ShowManualUpdateDialogLambda(val fragment: DraviTraStatusFragment) : () -> Unit {
        override fun invoke() {
            ManualUpdateDialog(DisableButtonLambda(fragment), NoOpLambda)
                .show(fragment.childFragmentManager, "ManualUpdateDialog")
        }
    }
