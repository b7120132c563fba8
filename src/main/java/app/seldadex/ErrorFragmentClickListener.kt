/*
 * Click handler on the complaint error screen that goes back to the maps screen through
 * NavigationHelper with the nav-graph action id.
 */
package app.seldadex

import android.view.View
import androidx.navigation.fragment.findNavController
import accountvalidation.NavigationHelper
import com.quadero.maps.R
import com.quadero.maps.ui.MapDenunciaDePuntoErrorFragment

class ErrorFragmentClickListener(
	val fragment: MapDenunciaDePuntoErrorFragment,
) : View.OnClickListener {
	override fun onClick(view: View) {
		NavigationHelper.navigate(R.id.action_mapDenunciaDePuntoErrorFragment_to_subeMapsFragment,
		fragment.findNavController())
	}
}
