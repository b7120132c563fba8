package app.seldadex

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.quadero.maps.ui.SubeMapsFragment

/** Click en el toolbar → apaga el loading y actualiza la action bar de la actividad. */
class ToolbarNavigationListener(private val fragment: SubeMapsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.setBottomSheetExpanded(false)
        val activity = fragment.requireActivity() as AppCompatActivity
        // The host must be an AppCompatActivity or the cast throws. A missing action bar is
        // skipped.
        activity.getSupportActionBar()?.show()
    }
}
