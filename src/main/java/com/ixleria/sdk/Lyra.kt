/*
 * Lyra is the SDK's single entry point, and its state persists across calls. initialize stores the
 * mode, theme, NFC and card-scanning flags and a validated public key, then schedules BIN file
 * updates and sets isInitialized. process needs that flag. It starts a payment only when no engine
 * is running. It wraps the caller's handler so that engineHandler is cleared after either
 * callback, then hands the form token and options to a new EngineHandler. cancelProcess stops the
 * running engine and clears it, so the next process call can start.
 */
package com.ixleria.sdk

import android.Manifest
import android.content.Context
import android.content.res.Resources

import androidx.fragment.app.FragmentManager

import com.ixleria.sdk.callback.LyraHandler
import com.ixleria.sdk.callback.LyraResponse
import com.ixleria.sdk.engine.EngineHandler
import com.ixleria.sdk.exception.LyraException
import com.ixleria.sdk.exception.LyraMobException
import com.ixleria.sdk.manager.SUPPORTED_METHODS
import com.ixleria.sdk.manager.SUPPORTED_NETWORKS_BY_GOOGLE
import com.ixleria.sdk.model.enums.Domain
import com.ixleria.sdk.model.enums.Platform
import com.ixleria.sdk.scheduler.FileDownloaderScheduler
import com.ixleria.sdk.util.EnvironmentValidator
import com.ixleria.sdk.util.SdkLogger
import com.ixleria.sdk.util.SdkUtil

import org.json.JSONArray
import org.json.JSONObject

/**
 * Mobile SDK.
 *
 */
object Lyra {

    /**
     * These are the values of the OPTION_MODE option; getSDKVersion compares sdkMode against
     * DEV_MODE.
     */
    const val DEV_MODE = "dev"
    const val PROD_MODE = "prod"
    /**
     * These keys are looked up in the options maps that initialize and process receive.
     */
    const val OPTION_MODE = "mode"
    const val OPTION_THEME_RES_ID = "theme"
    const val OPTION_NFC_ENABLED = "nfcEnabled"
    const val OPTION_CARD_SCANNING_ENABLED = "cardScanningEnabled"
    const val OPTION_API_SERVER_NAME = "apiServerName"
    const val CUSTOM_POPUP_LABEL = "customPopupLabel"
    const val CUSTOM_PAY_BUTTON_LABEL = "customPayButtonLabel"
    const val CUSTOM_HEADER_LABEL = "customHeaderLabel"
    const val PAYMENT_METHOD_TYPE = "paymentMethodType"

    /**
     * This is non-null while a payment is running. It is cleared by cancelProcess and after the
     * wrapped handler reports a result, which lets process start a new one.
     */
    internal var engineHandler: EngineHandler? = null
    /**
     * This becomes true only at the very end of initialize, so a failure earlier in initialize
     * leaves it false, and process then throws INITIALIZATION_REQUIRED.
     */
    internal var isInitialized = false

    // set in initialize
    internal lateinit var publicKey: String

    // set in initialize, PROD_MODE is by default
    var sdkMode = PROD_MODE

    /**
     * Used to get sdk version
     */
    @Deprecated("Use getSDKVersion() instead")
    val sdkVersion = if ("prod" == "dev") "1.12.0_RC_null" else "1.12.0"

    /**
     * These flags persist between calls and are copied into the options map of every later process
     * call.
     */
    private var nfcEnabled: Boolean = false
    private var scanEnabled: Boolean = false

    init {
        SdkLogger.debug("call Lyra() constructor")
    }

    /**
     * Used to initialize PaymentSDK
     * @param context provided context from activity
     * @param publicKey provided public key
     * @param options Options to initialize the payment
     */
    @JvmOverloads
    fun initialize(
        context: Context,
        publicKey: String,
        options: HashMap<String, Any> = HashMap()
    ) {
        // A missing mode falls back to PROD_MODE, while a non-String value fails the cast with a
        // ClassCastException.
        sdkMode = options[OPTION_MODE] as String? ?: PROD_MODE

        // The theme value must be an Int for the cast to succeed; an unresolvable id is replaced
        // by the default style.
        options[OPTION_THEME_RES_ID]?.let {
            EngineHandler.themeResId = checkAndGetTheme(context, it as Int)
        }

        (options[OPTION_NFC_ENABLED] as Boolean?)?.let {
            // Without the NFC permission the option is ignored, and nfcEnabled keeps its previous
            // value, which is false by default.
            if (SdkUtil.hasPermission(context, Manifest.permission.NFC)) {
                nfcEnabled = it
            }
        }

        (options[OPTION_CARD_SCANNING_ENABLED] as Boolean?)?.let {
            // Unlike NFC, card scanning is applied with no permission check.
            scanEnabled = it
        }

        SdkLogger.debug("call setPublicKey($publicKey)")
        // Validation runs before anything is stored, so a key that fails it is never assigned and
        // isInitialized stays false.
        EnvironmentValidator.validatePublicKey(publicKey)
        this.publicKey = publicKey
        SdkLogger.debug("Current publicKey value is $publicKey")

        SdkLogger.debug("Call BinRangeScheduler")
        val apiServerName = options[OPTION_API_SERVER_NAME] as String?
        var processedApiServerName = apiServerName
        // server name must not be suffixed with /
        if (apiServerName != null && apiServerName.endsWith("/")) {
            SdkLogger.warning("apiServerName should not end with /, removing it")
            // Only one trailing slash is removed: "host/" becomes "host", but "host//" becomes
            // "host/".
            processedApiServerName = apiServerName.dropLast(1)
        }
        // The BIN range check always runs; it receives null when no server name option was given.
        FileDownloaderScheduler(context).checkAndUpdateBinRangeFile(processedApiServerName)
        // The BIN options file is updated only when the server name maps to the WORLD platform.
        if (Domain.getPlatformUrlByAPIServerName(processedApiServerName) == Platform.WORLD) {
            FileDownloaderScheduler(context).checkAndUpdateBinOptionsFile()
        }

        isInitialized = true

        SdkLogger.info("SDK is initialized")
    }


    /**
     * Used to cancel ongoing payment process.
     */
    fun cancelProcess() {
        // When no payment is running this does nothing.
        engineHandler?.let {
            it.cancelPayment()
            engineHandler = null
        }
    }

    /**
     * Used to process payment/paymentMethodToken
     *
     * @param fragmentManager fragment will show over this parent fragment
     * @param formToken token ID
     * @param lyraHandler Unified handler for [LyraHandler.onSuccess] <br/>
     * and [LyraHandler.onError].
     */
    @Synchronized
    fun process(
        fragmentManager: FragmentManager,
        formToken: String,
        lyraHandler: LyraHandler, options: HashMap<String, Any> = HashMap()
    ) {

        // Clearing the engine lets the guard in process accept the next payment.
        fun onProcessEnded() {
            engineHandler = null
        }

        // The caller's callback runs first, and the engine is cleared only after it returns.
        val lyraHandlerOverrided = object : LyraHandler {
            override fun onSuccess(lyraResponse: LyraResponse) {
                lyraHandler.onSuccess(lyraResponse)
                onProcessEnded()
            }

            override fun onError(lyraException: LyraException, lyraResponse: LyraResponse?) {
                lyraHandler.onError(lyraException, lyraResponse)
                onProcessEnded()
            }
        }

        // If an engine is present and its state is anything but NONE, the call returns silently
        // and neither callback fires.
        if (engineHandler == null || engineHandler?.currentState == EngineHandler.CurrentState.NONE) {
            try {

                // This check sits inside the try, but the catch rethrows this specific error to
                // the caller instead of reporting it through onError.
                if (!isInitialized) {
                    throw LyraMobException(LyraMobException.ErrorType.INITIALIZATION_REQUIRED)
                }

                engineHandler = EngineHandler(fragmentManager, lyraHandlerOverrided)

                // These writes go into the caller's own map and overwrite any scan or NFC values
                // the caller put there.
                options[OPTION_CARD_SCANNING_ENABLED] = scanEnabled
                options[OPTION_NFC_ENABLED] = nfcEnabled

                //Delegate to Engine Handler
                engineHandler!!.process(serverResponse = formToken, options = options)
            } catch (throwable: Throwable) {
                lyraHandlerOverrided?.let {
                    // Other LyraExceptions go to onError unchanged. Any other throwable is wrapped
                    // as UNEXPECTED_ERROR with the original as its cause.
                    if (throwable is LyraException) {
                        if (throwable.errorCode == LyraMobException.ErrorType.INITIALIZATION_REQUIRED.errorCode)
                            throw throwable
                        it.onError(throwable)
                    } else {
                        it.onError(
                            LyraMobException(
                                LyraMobException.ErrorType.UNEXPECTED_ERROR,
                                throwable
                            )
                        )
                    }
                }
                // The rethrow path exits before this line, but on that path engineHandler was
                // never assigned.
                onProcessEnded()
            }
        }

    }

    // Falls back to the SDK's default theme when the given resource id cannot be resolved
    private fun checkAndGetTheme(context: Context, themeResId: Int?): Int {
        // A null id yields -1.
        themeResId ?: return -1
        //  throws exception if not resolved
        return try {
            // getResourceName throws NotFoundException for an unknown id, so the call serves only
            // as an existence test.
            context.resources.getResourceName(themeResId)
            themeResId
        } catch (exception: Resources.NotFoundException) {
            SdkLogger.warning("Provided theme is not found in resources")
            // return default theme
            context.resources.getIdentifier(
                "PaymentSdkTheme",
                "style",
                context.packageName
            )
        }
    }

    fun getFormTokenVersion() = 4

    /**
     * Unlike the deprecated sdkVersion, this reads sdkMode at call time, so it reflects the mode
     * set by initialize.
     */
    fun getSDKVersion(): String = if (sdkMode == DEV_MODE) "1.12.0_RC_null" else "1.12.0"

    fun getAllowedPaymentMethodsMock(): String {
        // This builds a one-element array holding a CARD method in the Google Pay
        // allowedPaymentMethods shape. It requires a full billing address and uses fixed gateway
        // values.
        return JSONArray().put(
            JSONObject()
                .put(
                    "type",
                    "CARD"
                )
                .put(
                    "parameters",
                    JSONObject()
                        .put(
                            "allowedAuthMethods",
                            JSONArray(SUPPORTED_METHODS)
                        )
                        .put(
                            "allowedCardNetworks",
                            JSONArray(
                                SUPPORTED_NETWORKS_BY_GOOGLE
                            )
                        )
                        .put("billingAddressRequired", true)
                        .put("billingAddressParameters", JSONObject().put("format", "FULL"))
                        .put(
                            "tokenizationSpecification",
                            JSONObject()
                                .put("type", "PAYMENT_GATEWAY")
                                .put(
                                    "parameters",
                                    JSONObject(mapOf("gateway" to "lyra", "gatewayMerchantId" to "gatewayMerchantId"))
                                )
                        )
                )
        ).toString()
    }

}
