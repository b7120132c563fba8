package accountvalidation

import androidx.annotation.IdRes
import androidx.navigation.NavController
import app.logging.Logger2

/**
 * Navigation by action or destination id that does not crash on a repeated tap: once the first
 * tap has navigated, the id is no longer reachable from the current destination and
 * NavController throws IllegalArgumentException, which is logged and dropped here.
 */
object NavigationHelper {

    @JvmStatic
    fun navigate(@IdRes id: Int, navController: NavController) {
        try {
            navController.navigate(id)
        } catch (e: IllegalArgumentException) {
            Logger2.error(e)
        }
    }
}
