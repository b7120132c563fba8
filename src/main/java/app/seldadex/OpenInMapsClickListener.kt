/*
 * Click handler that opens a point in the Google Maps app as a pin at its coordinates, labelled
 * with the marker type and the title-cased address.
 */
package app.seldadex

import android.content.Intent
import android.net.Uri
import android.view.View
import app.core.toTitleCase
import com.quadero.maps.ui.SubeMapsFragment

class OpenInMapsClickListener(
	val latitude: Double,
	val longitude: Double,
	val markerTypeLabel: String,
	val address: String,
	val fragment: SubeMapsFragment,
) : View.OnClickListener {

	override fun onClick(view: View) {
		val titleCase = "$markerTypeLabel (${toTitleCase(address)})"

		val uri = Uri.parse("geo:0,0?q=$latitude,$longitude($titleCase)")
		val intent = Intent(Intent.ACTION_VIEW, uri)

		intent.setPackage("com.google.android.apps.maps")

		// If the Maps app is not installed, no activity resolves and the click does nothing.
		if (intent.resolveActivity(fragment.requireActivity().packageManager) != null) {
			fragment.startActivity(intent)
		}
	}
}
