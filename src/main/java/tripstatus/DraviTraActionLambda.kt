/*
 * Action chosen by kind: 0 refreshes status through a DraviTraStatusFragment target's view model,
 * and any other value sets a LoadingState's isLoading to false.
 */
package tripstatus

import com.quadero.subedigital.status.ui.DraviTraStatusFragment
import state.LoadingState

class DraviTraActionLambda(val target: Any, val kind: Int) : () -> Unit {
        override fun invoke() {
            if (kind == 0) {
                (target as DraviTraStatusFragment).viewModel().refreshStatus()
            } else {
                (target as LoadingState).isLoading = false
            }
        }
    }
