/*
 * Holds one payment session's settings and per-payment state, and builds the platform URLs from
 * the form token at construction. Construction throws a LyraMobException if PlatformMapper finds
 * no platform for the token, or if that platform is not https. The accessors read optional labels
 * and feature flags from options and fall back to null, false or "all".
 */
package com.ixleria.sdk.client.core

import com.ixleria.sdk.Lyra
import com.ixleria.sdk.exception.LyraMobException
import com.ixleria.sdk.exception.LyraMobException.ErrorType
import com.ixleria.sdk.util.PlatformMapper
import com.ixleria.sdk.util.SdkLogger
import org.json.JSONObject

class VADConfig(
    internal val publicKey: String,
    internal val formToken: String,
    internal val mode: String = "TEST",
    internal val apiRestVersion: String,
    internal var jSessionId: String,
    internal var shopName: String,
    internal var options: HashMap<String, Any> = HashMap()
)
{
    internal var deviceInfo = JSONObject()
    /**
     * These three hold per-payment results that clean() resets; deviceInfo and the URLs are kept.
     */
    internal var instructionResult = JSONObject()
    internal var redirectResult = JSONObject()
    internal var ecsPaymentId = ""
    /**
     * Set in declaration order during construction, and each of these calls getDomain again;
     * reassigning jSessionId later does not rebuild them.
     */
    internal var serverUrl: String = getServerUrl()
    internal var domain: String = getDomain()
    internal var payloadInfosServerUrl: String = getPayloadInfosServerUrl()

    // The platform host resolved from the form token; it must exist and use https
    private fun getDomain(): String {
        val platform = PlatformMapper.getPlatform(formToken)
        if (platform != null) {
            if (platform.startsWith("https://", true)) {
                return platform
            }
            // A platform without an https scheme is logged and rejected, which aborts
            // construction.
            val errorType = ErrorType.UNEXPECTED_ERROR
            val exception = LyraMobException(errorType, LyraMobException.DetailErrorType.DOMAIN_HOST_NOT_SECURE)
            SdkLogger.error(Lyra::class.java.toString(), errorType.errorMessage, exception)
            throw exception
        }
        val errorType = ErrorType.UNEXPECTED_ERROR
        val exception = LyraMobException(errorType, LyraMobException.DetailErrorType.DOMAIN_HOST_NOT_EXIST)
        SdkLogger.error(Lyra::class.java.toString(), errorType.errorMessage, exception)
        throw exception
    }

    private fun getPayloadInfosServerUrl(): String {
        var url = "${getDomain()}/${"api-payment/###API_VERSION###/Charge/Public/GetPayloadInfos".replace("###API_VERSION###", apiRestVersion)}"

        if (jSessionId.isNotEmpty()) {
            url += ";jsessionid=$jSessionId"
        }

        return url
    }

    private fun getServerUrl(): String {
        // Same shape as the payload-infos URL, but ending in ProcessPayment/2.
        var url = "${getDomain()}/${"api-payment/###API_VERSION###/Charge/Public/ProcessPayment/2".replace("###API_VERSION###", apiRestVersion)}"

        if (jSessionId.isNotEmpty()) {
            url += ";jsessionid=$jSessionId"
        }

        return url
    }

    fun clean() {
        instructionResult = JSONObject()
        redirectResult = JSONObject()
        ecsPaymentId = ""
    }

    fun getMethodPaymentType(): String {
        // Only cardPayment and googlePay are passed through; a missing key or any other string
        // gives all, and a non-String value throws ClassCastException.
        val paymentMethodType = options["paymentMethodType"] as String?
        return if (paymentMethodType != null
            && (paymentMethodType == "cardPayment"
            || paymentMethodType == "googlePay")) {
            options["paymentMethodType"] as String
        } else {
            "all"
        }
    }

    /**
     * A missing key gives null, and a value of another type under the key throws
     * ClassCastException.
     */
    fun getCustomPayButtonLabel() = options["customPayButtonLabel"] as String?

    fun getCustomHeaderLabel() = options["customHeaderLabel"] as String?

    fun getCustomPopupLabel() = options["customPopupLabel"] as String?

    fun getScanEnabled() = options["cardScanningEnabled"] as Boolean? ?: false

    /**
     * A missing nfcEnabled key counts as false, as for cardScanningEnabled.
     */
    fun getNfcEnabled() = options["nfcEnabled"] as Boolean? ?: false
}
