package nfc.ui

import P2.d_2
import android.view.View
import androidx.fragment.app.Fragment
import com.quadero.app.main_menu.MainMenuFragment

// Type 0 navigates up from a TagReaderFragment; any other type forwards the click to MainMenuFragment.
class FragmentClickListener(
    private val fragment: Fragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // Each cast throws ClassCastException when the fragment doesn't match the type, so
            // callers must pair them correctly.
            0 -> onClickButtonActionLambda(fragment as TagReaderFragment)
            else -> MainMenuFragment.onClickCardViewLambda(fragment as MainMenuFragment, v)
        }
    }

    companion object {
        private fun onClickButtonActionLambda(fragment: TagReaderFragment) {
            d_2.a(fragment).r()
        }
    }
}
