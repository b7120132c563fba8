package result

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.config.AppConfig

/**
 * The button of a result screen that ends the app-dependant steps (screen 0, the completed
 * screen, is the only one): it opens the app's main screen and closes the steps.
 */
class ResultClickListener(private val fragment: Fragment, private val screen: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.startActivity(Intent(fragment.activity, AppConfig.exitActivity))
        fragment.requireActivity().finish()
    }
}
