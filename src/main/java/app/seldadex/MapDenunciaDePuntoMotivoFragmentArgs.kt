/*
 * Rebuilds the motive screen's four arguments from a navigation Bundle, with the same rules as the
 * date-time args. Keys are read in order, and a missing key or a null string value throws
 * IllegalArgumentException.
 */
package app.seldadex

import android.os.Bundle
import androidx.navigation.NavArgs
import java.lang.IllegalArgumentException

/**
 * Components are positional in the order markerType, address, availability, pointId, and a
 * destructuring declaration binds to that order.
 */
data class MapDenunciaDePuntoMotivoFragmentArgs(
    val markerType: Int,
    val address: String,
    val availability: String,
    val pointId: String

) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MapDenunciaDePuntoMotivoFragmentArgs {
            // The class loader is set before the first read, since the Bundle's contents are
            // unparcelled when first read.
            bundle.classLoader = MapDenunciaDePuntoMotivoFragmentArgs::class.java.classLoader
            val __markerType : Int
            if (bundle.containsKey("markerType")) {
                // A markerType of the wrong type is not rejected; getInt yields 0.
                __markerType = bundle.getInt("markerType")
            } else {throw IllegalArgumentException("Required argument \"markerType\" is missing and does not have an android:defaultValue")
            }
            val __address : String
            if (bundle.containsKey("address")) {
                // Null is rejected, but an empty address is kept as it is.
                __address = bundle.getString("address") ?: throw
                IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.")
            } else {throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
            }
            val __availability : String
            if (bundle.containsKey("availability")) {
                __availability = bundle.getString("availability") ?: throw
                IllegalArgumentException("Argument \"availability\" is marked as non-null but was passed a null value.")
            } else {throw IllegalArgumentException("Required argument \"availability\" is missing and does not have an android:defaultValue")
            }

            // pointId is read last, so when several keys are absent the error names an earlier
            // one.
            val __pointId : String
            if (bundle.containsKey("pointId")) {
                __pointId = bundle.getString("pointId") ?: throw
                IllegalArgumentException("Argument \"pointId\" is marked as non-null but was passed a null value.")
            } else {throw IllegalArgumentException("Required argument \"pointId\" is missing and does not have an android:defaultValue")
            }

            return MapDenunciaDePuntoMotivoFragmentArgs(__markerType, __address, __availability, __pointId)
        }
    }
}
