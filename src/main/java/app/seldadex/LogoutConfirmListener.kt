package app.seldadex

import android.content.DialogInterface
import app.di.FragmentComponentBuilder
import app.navigation.FragmentNavigation
import com.quadero.maps.ui.SubeMapsFragment

/** OK en el logout confirm dialog → limpia sesión y navega atrás. */
class LogoutConfirmListener(
    private val fragment: SubeMapsFragment,
    private val activity: FragmentComponentBuilder,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The session is cleared before navigating back, and the pressed button is not checked.
        fragment.systemUtils.clearSession(activity)
        FragmentNavigation.from(fragment).navigateBack()
    }
}
