/*
 * Click handler for the terms access screen that sends the fragment's navigation along the action
 * to the processing screen.
 */
package termsaccess

import accountvalidation.NavigationHelper
import android.view.View
import androidx.navigation.fragment.findNavController
import com.quadero.app.R
import com.telvania.user.app_dependant_steps.app_terms_and_conditions.access.AppTermsAndConditionsAccessFragment

/**
 * Accepting moves on to the processing screen, which sends the acceptance.
 */
internal class AcceptClickListener(
    private val fragment: AppTermsAndConditionsAccessFragment
) : View.OnClickListener {
    /**
     * The nav controller is looked up from the fragment at click time, so the fragment must still
     * be inside its navigation host.
     */
    override fun onClick(view: View) {
        NavigationHelper.navigate(
            R.id.action_appTermsAndConditionsAccessFragment_to_appTermsAndConditionsProcessingFragment,
            fragment.findNavController()
        )
    }
}
