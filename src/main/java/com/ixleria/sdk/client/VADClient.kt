/*
 * Builds the JSON requests for a card or Google Pay payment, sends them, and turns the server's
 * replies into calls on the SDK callbacks. processPayment builds the body with
 * constructPaymentRequest, which uses either the cleaned form fields or a Google Pay wallet
 * payload. It adds headers that carry a JSON user-agent and an optional ecsPaymentId, then passes
 * both to executeRequest from AbstractClient. Its callback branches on the answer's _type and
 * orderStatus; redirect and authentication replies write ecsPaymentId back into the shared
 * VADConfig, so the next request sends it as a header. A refused answer is kept in previousAnswer,
 * so a later PSP_099 or PSP_113 error on the same instance can report it again.
 */
package com.ixleria.sdk.client

import com.google.android.gms.wallet.PaymentData

import android.os.Build

import com.ixleria.sdk.Lyra
import com.ixleria.sdk.client.core.AbstractClient
import com.ixleria.sdk.client.core.ClientCallback
import com.ixleria.sdk.client.core.GenericCallback
import com.ixleria.sdk.client.core.VADConfig
import com.ixleria.sdk.exception.LyraException
import com.ixleria.sdk.exception.LyraMobException
import com.ixleria.sdk.model.Payment
import com.ixleria.sdk.util.ErrorTracker
import com.ixleria.sdk.util.SdkLogger

import java.io.IOException
import java.net.HttpURLConnection
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class VADClient: AbstractClient {

    // Last refused answer, reported again when the server answers with PSP_099 or PSP_113
    private var previousAnswer: JSONObject = JSONObject()

    /**
     * The optional connection is passed straight to AbstractClient; it defaults to null.
     */
    constructor(fakeConn: HttpURLConnection? = null) : super(fakeConn)

    /**
     * Returns a new Payment and leaves the input untouched, so processPayment's caller keeps its
     * original fields.
     */
    @Throws(JSONException::class)
    private fun cleanPaymentObjectForProcessPayment(payment: Payment): Payment {
        val cleanPayment = Payment()
        for (key in payment.keys()) {
            // Drops keys whose value is exactly the empty string; null-like or numeric values are
            // copied as they are.
            if ("" != payment[key]) {
                cleanPayment.put(key, payment[key])
            }
        }
        // Only the string "-1" is removed; an integer -1 fails this equality and is still sent.
        if(cleanPayment.opt("installmentNumber") == "-1"){
            cleanPayment.remove("installmentNumber")
        }
        return cleanPayment
    }

    /**
     * Unlike the card path, this mutates the caller's payment: the card and token keys are removed
     * from it, and the object under paymentMethodValue becomes the wallet payload itself.
     */
    @Throws(JSONException::class)
    private fun constructWalletPayload(payment: Payment): JSONObject {
        val jsonData = JSONObject()
        val walletPayload: JSONObject = payment.optJSONObject("paymentMethodValue") ?: JSONObject()
        // These keys are removed before the copy below, so they never reach the wallet payload.
        // paymentMethodValue is removed too, so the wallet object does not contain itself.
        for(key in arrayOf("pan", "brand", "paymentMethodToken", "paymentMethodValue")) {
            payment.remove(key)
        }
        for (key in payment.keys()) {
            if ("" != payment[key]) {
                walletPayload.put(key, payment[key])
            }
        }

        // The wallet object is sent as a JSON string, not as a nested object, and the brand is
        // fixed to GOOGLEPAY whatever the form said.
        return jsonData.put("walletPayload", walletPayload.toString())
            .put("brand", "GOOGLEPAY")

    }

    /**
     * The Google Pay path is chosen only when paymentMethodToken equals the string "GooglePay";
     * every other payment goes through the empty-string cleanup.
     */
    @Throws(JSONException::class)
    internal fun constructPaymentRequest(payment: Payment, vadConfig: VADConfig): JSONObject {
        val jsonData = JSONObject()
        jsonData.put("clientVersion", "Android - SDK - " + Lyra.getSDKVersion())
        // Sends the device's language code in upper case, so a French locale gives "FR".
        jsonData.put("language", Locale.getDefault().language.uppercase(Locale.getDefault()))
        jsonData.put("publicKey", vadConfig.publicKey)
        jsonData.put("formToken", vadConfig.formToken)
        jsonData.put("wsUser", "Android - SDK")
        jsonData.put("device", vadConfig.deviceInfo)
        jsonData.put(
            "paymentForm",
            if(payment.opt("paymentMethodToken") == "GooglePay") constructWalletPayload(payment) else cleanPaymentObjectForProcessPayment(payment)
        )


        // length() counts the keys of the JSON object, so an empty redirect result adds nothing.
        if (vadConfig.redirectResult.length() > 0) {
            jsonData.put("redirectRequestData", vadConfig.redirectResult)
        }

        // When both results are present, the instruction result wins and the redirect data added
        // just above is removed, so at most one of the two is sent.
        if (vadConfig.instructionResult.length() > 0) {
            jsonData.put("instructionResult", vadConfig.instructionResult)
            jsonData.remove("redirectRequestData")
        }

        return jsonData
    }

    /**
     * Bundles the Google Pay payment data with the public key, payload type and agreement id for
     * the payload-infos endpoint. A null argument leaves its key out, because org.json's put
     * removes the mapping on null.
     */
    @Throws(JSONException::class)
    private fun constructGetPayloadInfosParams( paymentData: JSONObject, publicKey: String?, payloadType: String?, agreementUUid: String?): JSONObject {
        val jsonData = JSONObject();

        jsonData
            .put("publicKey", publicKey)
            .put("payload", paymentData)
            .put("payloadType", payloadType)
            .put("agreementUuid", agreementUUid)
        ;

        return jsonData
    }

    /**
     * Builds a JSON description of the device that getHttpHeaders sends as the User-Agent header
     * value.
     */
    private fun constructUserAgent(): String {
        val jsonData = JSONObject()

        // Strips the dots and lists the characters, so release "13.1" becomes "131" and then "[1,
        // 3, 1]"; a null release gives an empty string.
        val osVersion = Build.VERSION.RELEASE?.replace(".", "")?.toList()?.toString() ?: ""
        var deviceName = ""
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // deviceName is "manufacturer model", for example "Acme X1", and stays empty unless both
        // values are known.
        if (model != null && manufacturer != null) {
             deviceName = model.let { manufacturer.plus(" ").plus(it) }
        }

        jsonData.put("deviceName", deviceName)
            .put("os", "Android")
            .put("osVersion", osVersion)
            .put("sdkVersion", Build.VERSION.SDK_INT)
            .put("isMobile", true);

        return jsonData.toString()
    }

    private fun getHttpHeaders(userAgent: String, config: VADConfig): MutableMap<String, String> {
        val headers: MutableMap<String, String> = mutableMapOf("User-Agent" to userAgent, "Content-type" to "application/json", "Origin" to config.domain)

        // ecsPaymentId is filled in by processPayment after a redirect or authentication reply;
        // while it is blank, no header is sent.
        if(!config.ecsPaymentId.isBlank()){
            headers["ecsPaymentId"] = config.ecsPaymentId
        }

        return headers
    }

    /**
     * Logs an exception with the request context through SdkLogger, putting the non-empty details
     * in a map that is appended to the error message.
     */
    fun traceError(
        exception: LyraException,
        serverUrl: String? = "",
        shopName: String? = "",
        serverResponse: String? = "",
        httpStatus: Int? = -1
    ) {
        val logBundle: MutableMap<String, String> = mutableMapOf()

        if (!serverUrl.isNullOrEmpty())
            logBundle["serverUrl"] = serverUrl
        if (!shopName.isNullOrEmpty())
            logBundle["shopName"] = shopName
        if (!serverResponse.isNullOrEmpty())
            // The raw server response is logged only after passing through
            // ErrorTracker.encodeToBase64.
            logBundle["serverResponse"] = ErrorTracker.encodeToBase64(serverResponse)
        // -1 is the default meaning "no status"; a value of null or -1 leaves the status code out
        // of the log.
        if (httpStatus != null && httpStatus != -1)
            logBundle["httpStatusCode"] = httpStatus.toString()

        SdkLogger.error(
            this::class.java.toString(),
            exception.errorMessage + " " + logBundle, exception
        )
    }

    /**
     * Perform payment on the server.
     *
     * @param payment Payment object holding mandatory and additional data such as card number, card expiration, customer name or custom data.
     * @param vadConfig Configuration object to set server url, api keys, etc...
     * @param callback Callback object to call when success, failure or technical error occurs.
     */
    fun processPayment(payment: Payment, vadConfig: VADConfig, callback: ClientCallback) {
        // The body is built before any network call, so a JSONException here reaches the caller
        // instead of the callback.
        val paymentRequestBody = constructPaymentRequest(payment, vadConfig)
        val headers = getHttpHeaders(constructUserAgent(), vadConfig)
        executeRequest(
            vadConfig.serverUrl,
            "POST",
            paymentRequestBody,
            headers,
            object : GenericCallback {

                override fun onSuccess(serverResponse: String, httpStatusCode: Int, ecsPaymentId : String) {
                    try {
                        val resultJson = JSONObject(serverResponse)
                        val answer = resultJson.getJSONObject("answer")
                        val type = answer.getString("_type")

                        // Types are matched by substring, in this order, so the first branch whose
                        // name is contained in _type wins.
                        if (type.contains("WebServiceError")) {
                            // PSP_099 and PSP_113 do not carry their own refusal details; the else
                            // branch reports the last refused answer instead.
                            if(answer.optString("errorCode") != "PSP_099" && answer.optString("errorCode") != "PSP_113"){
                                val errorCode = answer.getString("errorCode")
                                val errorMessage = answer.optString("errorMessage")
                                val detailedErrorCode = answer.optString("detailedErrorCode")
                                val detailedErrorMessage = answer.optString("detailedErrorMessage")
                                val exception = LyraException(
                                    errorCode,
                                    errorMessage,
                                    detailedErrorCode,
                                    detailedErrorMessage
                                )
                                // Remembered so that a later PSP_099 or PSP_113 reply on this
                                // instance can repeat it.
                                previousAnswer = answer
                                callback.onError(exception, answer.toString())
                            }else{
                                    // modifyAnswer gives "{}" when previousAnswer has none of
                                    // hash, hashAlgorithm or clientAnswer, for example before any
                                    // refusal on this instance. In that case previousAnswer is
                                    // sent as is, and may itself be "{}".
                                    if(modifyAnswer(previousAnswer).toString() != JSONObject().toString()) {
                                        callback.onError(LyraMobException(LyraMobException.ErrorType.PAYMENT_REFUSED), modifyAnswer(previousAnswer).toString())
                                    }else{
                                        callback.onError(LyraMobException(LyraMobException.ErrorType.PAYMENT_REFUSED), previousAnswer.toString())
                                    }
                            }
                        } else if (type.contains("ProcessPaymentAnswer")) {
                            val clientAnswer = answer.getJSONObject("clientAnswer");
                            val orderStatus = clientAnswer.getString("orderStatus");
                            // The receipt flag sits under _reserved at the top level of the
                            // response, not inside answer.
                            val receipt: JSONObject? = resultJson.optJSONObject("_reserved")?.optJSONObject("receipt")
                            val displayReceipt: Boolean? = receipt?.optBoolean("display");

                            // A receipt request takes precedence over orderStatus, and the
                            // callback gets the whole raw response rather than the answer.
                            if(displayReceipt == true) {
                                callback.onReceiptRequired(serverResponse)
                            } else {
                                // Successful statuses reach the callback in the kr-hash /
                                // kr-answer form built by modifyAnswer, not as the raw answer.
                                when (orderStatus) {
                                    "RUNNING", "PAID", "PARTIALLY_PAID" -> callback.onSuccess(
                                        modifyAnswer(answer).toString(),
                                        httpStatusCode,
                                        ecsPaymentId
                                    )
                                    "UNPAID" -> {
                                        // An empty transactions array makes get(0) throw a
                                        // JSONException, which is reported as
                                        // INVALID_SERVER_RESPONSE. A first element that is not an
                                        // object throws a ClassCastException, which is reported as
                                        // UNEXPECTED_ERROR.
                                        val transactions = clientAnswer.getJSONArray("transactions");
                                        val transaction = transactions.get(0) as JSONObject;
                                        previousAnswer = answer


                                        // The refusal details come from the first transaction, not
                                        // from the answer, and errorCode must be present.
                                        val errorCode = transaction.getString("errorCode")
                                        val errorMessage = transaction.optString("errorMessage")
                                        val detailedErrorCode =
                                            transaction.optString("detailedErrorCode")
                                        val detailedErrorMessage =
                                            transaction.optString("detailedErrorMessage")
                                        val exception = LyraException(
                                            errorCode,
                                            errorMessage,
                                            detailedErrorCode,
                                            detailedErrorMessage
                                        )
                                        callback.onError(exception, answer.toString())
                                    }
                                    else -> {
                                        val exception = LyraMobException(
                                            LyraMobException.ErrorType.UNKNOWN_ORDER_STATUS,
                                            "unknown orderStatus '$orderStatus' on processPayment"
                                        )
                                        traceError(exception, vadConfig.serverUrl, vadConfig.shopName, serverResponse, httpStatusCode)
                                        callback.onError(exception, answer.toString())
                                    }
                                }
                            }
                        } else if (type.contains("RedirectRequest")) {
                            // Stored in the shared config so that the next processPayment with
                            // this config, after the redirect, sends the ecsPaymentId header.
                            vadConfig.ecsPaymentId = ecsPaymentId
                            callback.onRedirectRequired(answer.toString())
                        } else if (type.contains("AuthenticationResponseData")) {
                            // Same as for redirects: the following request after authentication
                            // carries this ecsPaymentId.
                            vadConfig.ecsPaymentId = ecsPaymentId
                            callback.onAuthenticationRequired(answer.toString())
                        } else {
                            val exception = LyraMobException(
                                LyraMobException.ErrorType.INVALID_SERVER_RESPONSE,
                                "answerType '$type' not recognized on processPayment"
                            )
                            traceError(exception, vadConfig.serverUrl, vadConfig.shopName, serverResponse, httpStatusCode)
                            callback.onError(exception, answer.toString())
                        }
                    } catch (jsonException: JSONException) {
                        val exception = LyraMobException(
                            LyraMobException.ErrorType.INVALID_SERVER_RESPONSE,
                            jsonException
                        )
                        traceError(exception, vadConfig.serverUrl, vadConfig.shopName, serverResponse, httpStatusCode)
                        callback.onError(exception, serverResponse)
                    } catch (exception: Exception) {
                        val sdkException = LyraMobException(
                            LyraMobException.ErrorType.UNEXPECTED_ERROR,
                            exception
                        )
                        traceError(sdkException, vadConfig.serverUrl, vadConfig.shopName, serverResponse, httpStatusCode)
                        callback.onError(sdkException, serverResponse)
                    }
                }

                override fun onError(
                    sdkException: LyraException,
                    serverResponse: String?,
                    httpStatusCode: Int?
                ) {
                    // && binds tighter than ||, so a transport failure is assumed when the error
                    // code already says so, when the cause is an IOException, or when no HTTP
                    // status was received. Each of these is reported to the caller as
                    // NO_SERVER_COMMUNICATION.
                    if (sdkException.errorCode == LyraMobException.ErrorType.NO_SERVER_COMMUNICATION.errorCode || sdkException.cause != null && sdkException.cause is IOException || httpStatusCode == null) {
                        val exception =
                            LyraMobException(LyraMobException.ErrorType.NO_SERVER_COMMUNICATION)
                        traceError(exception, vadConfig.serverUrl, vadConfig.shopName, serverResponse, httpStatusCode)
                        callback.onError(exception, serverResponse)
                    } else {
                        traceError(sdkException, vadConfig.serverUrl, vadConfig.shopName, serverResponse, httpStatusCode)
                        callback.onError(sdkException, serverResponse)
                    }
                }

                override fun onFinally() {
                    callback.onFinally()
                }
            }
        )
    }



    /**
     * The reply is passed on unparsed, and errors are not remapped to NO_SERVER_COMMUNICATION as
     * they are in processPayment.
     */
    fun getGooglePayloadInfos(paymentData: PaymentData, vadConfig: VADConfig, agreementUUid: String, callback: GenericCallback) {
        val getPayloadInfosData = constructGetPayloadInfosParams(JSONObject(paymentData.toJson()), vadConfig.publicKey, "GOOGLEPAY", agreementUUid)
        val headers = getHttpHeaders(constructUserAgent(), vadConfig)
        executeRequest(
            vadConfig.payloadInfosServerUrl,
            "POST",
            getPayloadInfosData,
            headers,
            object : GenericCallback {

                override fun onSuccess(serverResponse: String, httpStatusCode: Int, ecsPaymentId : String) {
                    callback.onSuccess(serverResponse, httpStatusCode, ecsPaymentId)
                }

                override fun onError(
                    sdkException: LyraException,
                    serverResponse: String?,
                    httpStatusCode: Int?
                ) {
                    // Logged against the payload-infos URL, so the log shows which endpoint
                    // failed.
                    traceError(sdkException, vadConfig.payloadInfosServerUrl, vadConfig.shopName, serverResponse, httpStatusCode)
                    callback.onError(sdkException, serverResponse)
                }

                override fun onFinally() {
                    callback.onFinally()
                }
            }
        )
    }

    companion object {
        /**
         * Converts a server answer into kr-* fields: hash becomes kr-hash, hashAlgorithm becomes
         * kr-hash-algorithm, and clientAnswer's _type and full text become kr-answer-type and
         * kr-answer. A missing source value removes its key, so an empty answer gives an empty
         * object. A clientAnswer that is not a JSON object makes the cast throw.
         */
        fun modifyAnswer(answer: JSONObject): JSONObject {
            val jsonData = JSONObject()

            jsonData.put("kr-hash", answer.opt("hash"))
                .put("kr-hash-algorithm", answer.opt("hashAlgorithm"))
                .put("kr-answer-type", (answer.opt("clientAnswer")as JSONObject?)?.opt("_type"))
                .put("kr-answer", answer.opt("clientAnswer")?.toString())
            return jsonData
        }
    }

}
