/*
 * Typed navigation arguments for the complaint error screen, holding only the marker type.
 * fromBundle reads the required markerType key and fails fast when it is absent. Equality and the
 * hash both reduce to that one int.
 */
package app.seldadex

import android.os.Bundle
import androidx.navigation.NavArgs

class ErrorFragmentArgs(
	markerType: Int,
) : NavArgs {
	val markerType: Int
	init {
		this.markerType = markerType
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ErrorFragmentArgs) return false
		if (markerType != other.markerType) return false
		return true
	}

	override fun hashCode(): Int {
		return markerType
	}

	override fun toString(): String {
		return "MapDenunciaDePuntoErrorFragmentArgs(markerType=$markerType)"
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): ErrorFragmentArgs {
			bundle.classLoader = ErrorFragmentArgs::class.java.classLoader
			val __markerType : Int
			// No default exists, so a missing key throws IllegalArgumentException instead of
			// yielding 0.
			if (bundle.containsKey("markerType")) {
				__markerType = bundle.getInt("markerType")
			} else {
				throw IllegalArgumentException("Required argument \"markerType\" is missing and does not have an android:defaultValue")
			}
			return ErrorFragmentArgs(__markerType)
		}
	}
}
