/*
 * Gets the device's current position from the fused location client and turns it into a locality
 * name with Geocoder. The outcome goes to a callback, not a return value. Each handled path ends
 * in one LocalityResult. A missing fix, a failed or empty geocode, a null locality, a task failure
 * and a SecurityException each map to a None subtype.
 */
package com.quadero.app.pilot.verification.data

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import logging.AppLog

class LocalityResolver(
    private val context: Context,
) {

    private val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    @Suppress("DEPRECATION")
    suspend fun resolve(
        onLocalityResolved: (LocalityResult) -> Unit
    ) {
        // Only the registration of the Task listeners runs on IO, so resolve can return before the
        // Task completes and the callback fires.
        withContext(Dispatchers.IO) {
            try {
                fusedLocationProviderClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, null)
                    .addOnSuccessListener {
                        // A null location means no fix was available, so the result is NoLocation.
                        val locality = if (it == null) {
                            AppLog.debug("Location not available")
                            LocalityResult.None.NoLocation
                        } else {
                            val geocoder = Geocoder(context)
                            val addressInfo = try {
                                // Asks for at most one address. An IOException is logged and
                                // handled the same way as an empty result.
                                geocoder.getFromLocation(it.latitude, it.longitude,
                                    1)
                            } catch (e: IOException) {
                                AppLog.error(e)
                                null
                            }
                            if (addressInfo == null || addressInfo.isEmpty()) {
                                AppLog.debug("Address not available")
                                LocalityResult.None.NoAddress
                            } else {
                                AppLog.debug("Address info - locality: ${addressInfo.first()
                                    .locality} - adminArea: ${addressInfo.first().adminArea}")
                                // An address with a null locality, even when adminArea is set,
                                // still yields NoAddress rather than Some.
                                addressInfo.first().locality?.let { locality -> LocalityResult.Some(locality) }
                                    ?: LocalityResult.None.NoAddress
                            }
                        }
                        onLocalityResolved(
                            locality
                        )
                    }
                    .addOnFailureListener {
                        onLocationFailure(onLocalityResolved, it)
                    }
            } catch (e: SecurityException) {
                AppLog.error(e)
                onLocalityResolved(LocalityResult.None.Exception)
            }
        }
    }

    /**
     * Maps every Task failure to None.Exception, whatever the exception's type.
     */
    private fun onLocationFailure(
        onLocalityResolved: (LocalityResult) -> Unit,
        it: Exception
    ) {
        onLocalityResolved(LocalityResult.None.Exception)
    }
}
