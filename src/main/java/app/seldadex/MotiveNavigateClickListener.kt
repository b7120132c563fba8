/*
 * Click handler on the maps screen that opens the complaint-reason screen with the selected
 * point's fields. It then clears the fragment's refreshOnIdle flag and shows the action bar again.
 */
package app.seldadex

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import com.quadero.maps.ui.SubeMapsFragment

class MotiveNavigateClickListener(
	val fragment: SubeMapsFragment,
	val markerType: Int,
	val address: String,
	val availability: String,
	val pointId: String,
) : View.OnClickListener {

	override fun onClick(view: View) {
		fragment.findNavController().navigate(
			ComplaintMotiveNavigationAction(markerType, address, availability, pointId)
		)
		fragment.refreshOnIdle = false
		(fragment.requireActivity() as AppCompatActivity).supportActionBar?.show()
	}
}
