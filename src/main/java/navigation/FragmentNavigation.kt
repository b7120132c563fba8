package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Leaves the current screen for the one before it.
 */
fun Fragment.navigateBack() {
    findNavController().navigateUp()
}
