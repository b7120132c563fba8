/*
 * Dialog click listener that pops the navigation back stack of the given SubeMapsFragment,
 * whichever button was pressed.
 */
package app.seldadex

import android.content.DialogInterface
import androidx.navigation.fragment.NavHostFragment
import com.quadero.maps.ui.SubeMapsFragment

/** OK en el confirm dialog → navega de vuelta. */
class ConfirmDialogListener(private val fragment: SubeMapsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
