/*
 * Navigation directions from the maps screen to the complaint-reason screen, carrying four point
 * fields as arguments. Each read of arguments builds a new Bundle under fixed key names, and the
 * destination must read the same names. Equality compares all four fields.
 */
package app.seldadex

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quadero.maps.R

class ComplaintMotiveNavigationAction(
	val markerType: Int,
	val address: String,
	val availability: String,
	val pointId: String
) : NavDirections {
	override val actionId: Int
		get() = R.id.action_subeMapsFragment_to_mapDenunciaDePuntoMotivoFragment
	override val arguments: Bundle
		get() {
			val result = android.os.Bundle()
			result.putInt("markerType", this.markerType)
			result.putString("address", this.address)
			result.putString("availability", this.availability)
			result.putString("pointId", this.pointId)
			return result
		}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ComplaintMotiveNavigationAction) return false
		if (markerType != other.markerType) return false
		if (address != other.address) return false
		if (availability != other.availability) return false
		if (pointId != other.pointId) return false
		return true
	}

	/**
	 * Standard hash with a multiplier of 31, starting from markerType, so equal actions hash
	 * equally; for example, markerType 2 gives 31 * 2 = 62 plus the address hash before the next
	 * step.
	 */
	override fun hashCode(): Int {
		var result = markerType
		result = 31 * result + address.hashCode()
		result = 31 * result + availability.hashCode()
		result = 31 * result + pointId.hashCode()
		return result
	}

	override fun toString(): String {
		return "ActionSubeMapsFragmentToMapDenunciaDePuntoMotivoFragment(markerType=$markerType, address=$address, availability=$availability, pointId=$pointId)"
	}
}
