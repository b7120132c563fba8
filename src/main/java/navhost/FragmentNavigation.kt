/*
 * Wraps a fragment, and is built only through from; navigateBack pops its host's back stack and
 * gives false when nothing was popped.
 */
package navhost

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** The navigation of a fragment's host. */
class FragmentNavigation private constructor(private val fragment: Fragment) {

    fun navigateBack(): Boolean = fragment.findNavController().popBackStack()

    companion object {
        fun from(fragment: Fragment) = FragmentNavigation(fragment)
    }
}
