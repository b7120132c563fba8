package tripstatus

import action.ManualUpdateAction
import com.quadero.subedigital.status.ui.DraviTraStatusFragment

class ShowManualUpdateDialogLambda(val fragment: DraviTraStatusFragment) : () -> Unit {
        override fun invoke() {
            // The tag lets the child fragment manager find this dialog later.
            ManualUpdateDialog(ManualUpdateAction(fragment, 1), NoOpLambda)
                .show(fragment.childFragmentManager, "ManualUpdateDialog")
        }
    }
