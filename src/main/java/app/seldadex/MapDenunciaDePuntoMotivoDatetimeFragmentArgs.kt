/*
 * Rebuilds the date-time screen's seven arguments from a navigation Bundle. fromBundle reads the
 * keys in a fixed order and stops at the first problem. A key that is absent, or a string key
 * holding null, throws IllegalArgumentException, and then no object is built. The key names match
 * those written by the motive-to-datetime directions class.
 */
package app.seldadex

import android.os.Bundle
import androidx.navigation.NavArgs
import java.lang.IllegalArgumentException

/**
 * Constructor order defines component1 to component7, so positional destructuring and the final
 * call in fromBundle both depend on it.
 */
data class MapDenunciaDePuntoMotivoDatetimeFragmentArgs(
    val markerType: Int,
    val address: String,
    val availability: String,
    val motivo: String,
    val extendedMotivo:String,
    val pointId:String,
    val motivoId:String

) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MapDenunciaDePuntoMotivoDatetimeFragmentArgs {
            // Sets the class loader before the first read, because reading is what unparcels the
            // Bundle's contents.
            bundle.classLoader = MapDenunciaDePuntoMotivoDatetimeFragmentArgs::class.java.classLoader
            val __markerType: Int
            // Only presence is checked here; if the key holds a value that is not an int, getInt
            // returns 0 instead of failing.
            if (bundle.containsKey("markerType")) {
                __markerType = bundle.getInt("markerType")
            } else {
                // The checks run in order, so a Bundle that lacks several keys reports only the
                // first one, markerType before address and so on.
                throw IllegalArgumentException("Required argument \"markerType\" is missing and does not have an android:defaultValue")
            }
            val __address: String
            if (bundle.containsKey("address")) {
                // A present key holding null is an error rather than an empty string, while an
                // empty string passes both checks.
                __address = bundle.getString("address")
                    ?: throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
            }
            val __availability: String
            if (bundle.containsKey("availability")) {
                __availability = bundle.getString("availability")
                    ?: throw IllegalArgumentException("Argument \"availability\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"availability\" is missing and does not have an android:defaultValue")
            }
            val __motivo: String
            if (bundle.containsKey("motivo")) {
                __motivo = bundle.getString("motivo")
                    ?: throw IllegalArgumentException("Argument \"motivo\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"motivo\" is missing and does not have an android:defaultValue")
            }

            // extendedMotivo is kept exactly as the sender put it, and that can be an empty
            // string.
            val __extendedMotivo: String
            if (bundle.containsKey("extendedMotivo")) {
                __extendedMotivo = bundle.getString("extendedMotivo")
                    ?: throw IllegalArgumentException("Argument \"extendedMotivo\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"extendedMotivo\" is missing and does not have an android:defaultValue")
            }

            val __pointId: String
            if (bundle.containsKey("pointId")) {
                __pointId = bundle.getString("pointId")
                    ?: throw IllegalArgumentException("Argument \"pointId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"pointId\" is missing and does not have an android:defaultValue")
            }

            val __motivoId: String
            if (bundle.containsKey("motivoId")) {
                __motivoId = bundle.getString("motivoId")
                    ?: throw IllegalArgumentException("Argument \"motivoId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"motivoId\" is missing and does not have an android:defaultValue")
            }

            // Arguments go in constructor order; swapping two String values here would still
            // compile but mislabel them.
            return MapDenunciaDePuntoMotivoDatetimeFragmentArgs(
                __markerType, __address, __availability, __motivo,
                __extendedMotivo, __pointId, __motivoId
            )
        }
    }
}
