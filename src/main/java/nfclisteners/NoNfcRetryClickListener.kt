package nfclisteners

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * The button of the no-NFC screen (target 0): back to where the user came from, to try again there.
 */
class NoNfcRetryClickListener(val fragment: Fragment, val target: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.findNavController().navigateUp()
    }
}
