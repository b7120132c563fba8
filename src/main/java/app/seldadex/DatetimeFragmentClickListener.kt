/*
 * Click handler on the complaint date-time screen that pops the back stack, returning to the
 * previous destination.
 */
package app.seldadex

import android.view.View
import androidx.navigation.fragment.findNavController
import com.quadero.maps.ui.MapDenunciaDePuntoMotivoDatetimeFragment

class DatetimeFragmentClickListener(
	val fragment: MapDenunciaDePuntoMotivoDatetimeFragment,
) : View.OnClickListener {
	override fun onClick(view: View) {
		fragment.findNavController().popBackStack()
	}
}
