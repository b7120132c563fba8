/*
 * Dialog button handler that pops the fragment's navigation back stack, whichever button or dialog
 * it is attached to.
 */
package app.selfie.capture

import android.content.DialogInterface
import com.telvania.user.app_dependant_steps.selfie.taking.ui.SelfieTakingFragment
import androidx.navigation.fragment.NavHostFragment

class BackClickListener(
    val fragment: SelfieTakingFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
