package termsaccess

import android.view.View
import com.telvania.user.app_dependant_steps.app_terms_and_conditions.access.AppTermsAndConditionsAccessFragment

/**
 * The access message links to the terms: a tap asks for their text, and the fragment shows it once
 * the request succeeds.
 */
internal class AccessMessageClickListener(
    private val fragment: AppTermsAndConditionsAccessFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModelDelegate.value.getAppTermsAndConditionsText()
    }
}
