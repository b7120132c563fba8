/*
 * Callable that passes a Boolean loading flag straight to the fragment's indicator update.
 */
package app.selfie.capture

import com.telvania.user.app_dependant_steps.selfie.taking.ui.SelfieTakingFragment

class LoadingStateAction(
    val fragment: SelfieTakingFragment
) : (Boolean) -> Unit {

    override fun invoke(loading: Boolean) {
        fragment.updateIndicator(loading)
    }
}
