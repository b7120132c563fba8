/*
 * Defines the exception types the payment flow passes to its error log, plus a helper that
 * attaches the current service state name and the response bytes to Crashlytics as custom keys.
 */
package com.quadero.subedigital.trippayment.data.service

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.logging.Logger2
import app.cynolix.CynoLixState

class TripPaymentLogger {

    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException; TripPaymentProcessor sets it right after construction.
     */
    lateinit var analytics: CynoLixState

    class ErrorException : Exception()
    class HaltException(serviceStatusName: String) : Exception(serviceStatusName)
    class PreconditionsNotMetException : Exception()

    companion object {
        fun logResponse(serviceStatusName: String, response: ByteArray) {
            try {
                FirebaseCrashlytics.getInstance().apply {
                    setCustomKey("service_status", serviceStatusName)
                    var responseForLog = ""
                    // Each byte becomes two uppercase hex digits, so 0x0A, 0xFF give "0AFF"; an
                    // Exception from Crashlytics is logged and not rethrown.
                    response.forEach { responseForLog += "%02X".format(it) }
                    setCustomKey("response", responseForLog)
                }
            } catch (e: Exception){
                Logger2.error(e)
            }
        }
    }
}
