/*
 * Reverse-geocodes a device location to a country code and returns In for AR or FK; every other
 * code, including the empty fallback, counts as Out.
 */
package com.quadero.app.pilot.verification.data

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.os.Looper
import java.io.IOException
import java.util.Locale
import app.logging.Logger2

internal class ArgentinaLocationResolver(context: Context) : LocationResolver(context) {
    /**
     * This method is not safe. Call the method from a background thread.
     */
    override fun resolveInOut(location: Location): LocationResult {
        val currentCountry = getCountryCodeFromCoordinates(context, location.latitude, location.longitude)
        Logger2.debug("Current Country Code Detected = $currentCountry")
        // Example: a geocoder IOException yields the empty code, which matches neither constant,
        // so the result is Out and not a None case.
        return when (currentCountry) {
            ARGENTINA_CODE_STRING, MALVINAS_CODE_STRING -> LocationResult.In
            else -> LocationResult.Out
        }
    }

    companion object {
        const val ARGENTINA_CODE_STRING = "AR"

        const val MALVINAS_CODE_STRING = "FK"

        const val NO_COUNTRY_CODE_STRING = ""

        private fun getCountryCodeFromCoordinates(context: Context, latitude: Double, longitude: Double): String {
            // Logs whether the call is on the main thread, which shows when a caller breaks the
            // background-thread requirement.
            Logger2.debug("Running into UI thread: ${Looper.myLooper() == Looper.getMainLooper()}")
            val geoCoder = Geocoder(context, Locale.getDefault())
            try {
                // Asks for at most one address; a null or empty list, a null countryCode or an
                // IOException all map to NO_COUNTRY_CODE_STRING.
                val address = geoCoder.getFromLocation(latitude, longitude, 1)
                return if (!address.isNullOrEmpty()) {
                    address[0].countryCode ?: NO_COUNTRY_CODE_STRING
                } else {
                    NO_COUNTRY_CODE_STRING
                }
            } catch (ex: IOException) {
                Logger2.error("geoCoder IOException: $ex")
                return NO_COUNTRY_CODE_STRING
            }
        }
    }
}
