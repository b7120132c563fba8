/*
 * Callable that shows the fragment's control group again; the capture click handler passes it to
 * CaptureCallback.
 */
package app.selfie.capture

import com.telvania.user.app_dependant_steps.selfie.taking.ui.SelfieTakingFragment

class HideLoadingAction(
    val fragment: SelfieTakingFragment) : () -> Unit{

    override fun invoke() {
        fragment.setGroupHidden(false)
    }
}
