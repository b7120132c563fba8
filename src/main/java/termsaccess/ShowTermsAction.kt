package termsaccess

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quadero.app.R

/**
 * From the terms access screen to the screen that shows the terms text, which it reads from the
 * "appTermsAndConditionsText" argument.
 */
data class ShowTermsAction(val appTermsAndConditionsText: String) : NavDirections {

    override val actionId: Int
        get() = R.id.action_appTermsAndConditionsAccessFragment_to_appTermsAndConditionsTextFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("appTermsAndConditionsText", appTermsAndConditionsText)
        }
}
