package lastusesuccess

import android.view.View
import androidx.navigation.fragment.findNavController
import com.quadero.subecheckandapplycharges.commands.last_use.ui.success.LastUseSuccessFragment

/** The success screen's button: back to where the card was read. */
class ActionButtonClickListener(private val fragment: LastUseSuccessFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().popBackStack()
    }
}
