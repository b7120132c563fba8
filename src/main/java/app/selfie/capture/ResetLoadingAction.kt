/*
 * Callable that ignores its Void? argument and shows the fragment's control group again.
 */
package app.selfie.capture

import com.telvania.user.app_dependant_steps.selfie.taking.ui.SelfieTakingFragment

class ResetLoadingAction(
    val fragment: SelfieTakingFragment) : (Void?) -> Unit{

    override fun invoke(unit: Void?) {
        fragment.setGroupHidden(false)
    }
}
