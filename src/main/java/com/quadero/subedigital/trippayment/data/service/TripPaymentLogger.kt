package com.quadero.subedigital.trippayment.data.service

import crash.CrashReporter
import app.logging.Logger2
import app.cynolix.CynoLixState

class TripPaymentLogger {

    /**
     * Must be assigned before first read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var analytics: CynoLixState

    class ErrorException : Exception()
    class HaltException(serviceStatusName: String) : Exception(serviceStatusName)
    class PreconditionsNotMetException : Exception()

    companion object {
        /**
         * Attaches the status name and the response as uppercase hex to crash reports. For
         * example, bytes 0x65, 0xFF become "65FF".
         */
        fun logResponse(serviceStatusName: String, response: ByteArray) {
            try {
                CrashReporter.getInstance().apply {
                    setKey("service_status", serviceStatusName)
                    var responseForLog = ""
                    response.forEach { responseForLog += "%02X".format(it) }
                    setKey("response", responseForLog)
                }
            } catch (e: Exception){
                Logger2.error(e)
            }
        }
    }
}
