/*
 * Navigation arguments for MapDenunciaDePuntoSuccessFragment, holding an integer marker type and a
 * non-null nroGestion string that are read back from a Bundle.
 */
package app.seldadex

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quadero.app.about_us.BundleArgsHelper

data class MapDenunciaDePuntoSuccessFragmentArgs(
    val markerType: Int,
    val nroGestion: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MapDenunciaDePuntoSuccessFragmentArgs {
            // markerType presence is checked through BundleArgsHelper, while nroGestion uses a
            // plain containsKey. Either check failing throws IllegalArgumentException.
            if (!BundleArgsHelper.containsArgument(bundle, "bundle", MapDenunciaDePuntoSuccessFragmentArgs::class.java, "markerType")) {
                throw IllegalArgumentException("Required argument \"markerType\" is missing and does not have an android:defaultValue")
            }
            val markerType = bundle.getInt("markerType")
            if (!bundle.containsKey("nroGestion")) {
                throw IllegalArgumentException("Required argument \"nroGestion\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but maps to null is rejected separately, so nroGestion is
            // never null in the result.
            val nroGestion = bundle.getString("nroGestion")
                ?: throw IllegalArgumentException("Argument \"nroGestion\" is marked as non-null but was passed a null value.")
            return MapDenunciaDePuntoSuccessFragmentArgs(markerType, nroGestion)
        }
    }
}
