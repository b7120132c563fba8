/*
 * Click listener for MapDenunciaDePuntoSuccessFragment. It looks up the fragment's NavController
 * and passes NavigationHelper the fixed id R.id.textViewMapAddPointDenunciaErrorComment; the
 * clicked view itself is not used.
 */
package app.seldadex

import accountvalidation.NavigationHelper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.quadero.maps.R
import com.quadero.maps.ui.MapDenunciaDePuntoSuccessFragment

/** Click listener: navega con la acción configurada del fragment. */
class DenunciaSuccessClickListener(private val fragment: MapDenunciaDePuntoSuccessFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val navigation = NavHostFragment.findNavController(fragment)
        NavigationHelper.navigate(R.id.textViewMapAddPointDenunciaErrorComment, navigation)
    }
}
