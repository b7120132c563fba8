/*
 * Requests one current high-accuracy fix from the fused location client and turns its callback API
 * into a single LocationResult, which subclasses classify through resolveInOut. The result is
 * recorded as a Crashlytics custom key and passed to the caller's callback on the IO dispatcher.
 */
package com.quadero.app.pilot.verification.data

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.withContext
import app.logging.Logger2

abstract class LocationResolver(val context: Context) {
    /**
     * Suspends until the location task reports success or failure, then calls onLocationResolved
     * once inside withContext(Dispatchers.IO), so the callback runs on an IO thread and not on the
     * caller's thread.
     */
    @SuppressLint("MissingPermission")
    suspend fun resolve(onLocationResolved: (LocationResult) -> Unit) {
        withContext(Dispatchers.IO) {
            // Each path resumes the continuation once: a null location gives NoLocation, task
            // failure or a SecurityException gives Exception, and a real fix goes through
            // resolveInOut.
            val result: LocationResult =
                suspendCoroutine { continuation ->
                    try {
                        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
                        // The success listener runs on an IO thread, as resolveInOut may block.
                        fusedLocationClient
                            .getCurrentLocation(
                                Priority.PRIORITY_HIGH_ACCURACY,
                                null,
                            ).addOnSuccessListener(Dispatchers.IO.asExecutor()) { location: Location? ->
                                if (location == null) {
                                    Logger2.debug("Location not available")
                                    continuation.resume(LocationResult.None.NoLocation)
                                    return@addOnSuccessListener
                                }
                                Logger2.debug("Location - latitude: ${location.latitude} - longitude: ${location.longitude}")
                                // The coordinates are stored as Crashlytics custom keys before
                                // classification.
                                setLatitudeLongitudeCustomKey(location)
                                val locationResult = resolveInOut(location)
                                continuation.resume(locationResult)
                            }.addOnFailureListener {
                                continuation.resume(LocationResult.None.Exception)
                            }
                    } catch (ex: SecurityException) {
                        Logger2.logException(ex)
                        continuation.resume(LocationResult.None.Exception)
                    }
                }
            // Stores the class simple name, for example In, Out, NoLocation or Exception, so
            // nested None cases are recorded without their parent name.
            setResolvedLocationCustomKey(result)
            onLocationResolved(result)
        }
    }

    /**
     * Subclasses map a non-null fix to In or Out; the call arrives on an IO thread and may block.
     */
    abstract fun resolveInOut(location: Location): LocationResult

    private fun setResolvedLocationCustomKey(result: LocationResult) {
        FirebaseCrashlytics.getInstance().setCustomKey("Resolved location", result.javaClass.simpleName)
    }

    private fun setLatitudeLongitudeCustomKey(location: Location) {
        FirebaseCrashlytics.getInstance().setCustomKey("Resolved latitude", location.latitude.toString())
        FirebaseCrashlytics
            .getInstance()
            .setCustomKey("Resolved longitude", location.longitude.toString())
    }
}
