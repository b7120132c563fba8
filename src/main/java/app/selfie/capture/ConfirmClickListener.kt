/*
 * Dialog button handler that resets the system context with the given wrapper, which may be null,
 * and then pops the fragment's back stack.
 */
package app.selfie.capture

import android.content.DialogInterface
import com.telvania.user.app_dependant_steps.selfie.taking.ui.SelfieTakingFragment
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper as Params

class ConfirmClickListener(
    val fragment: SelfieTakingFragment,
    val params: Params?) : DialogInterface.OnClickListener {

    /**
     * Both arguments are ignored, so every button this listener is attached to acts the same.
     */
    override fun onClick(
        dialog: DialogInterface?,
        which: Int
    ) {
        fragment.systemUtils.resetContext(params)
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
