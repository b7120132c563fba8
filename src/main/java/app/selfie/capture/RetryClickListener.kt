/*
 * View click handler that navigates up from the fragment, whereas the dialog handlers pop the back
 * stack.
 */
package app.selfie.capture

import android.view.View
import com.telvania.user.app_dependant_steps.selfie.taking.ui.SelfieTakingFragment
import androidx.navigation.fragment.NavHostFragment

class RetryClickListener(
    val fragment: SelfieTakingFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
