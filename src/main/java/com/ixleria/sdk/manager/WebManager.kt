/*
 * Hosts three bundled asset pages (3DS, redirect, receipt) in a WebView and exposes a JavaScript
 * bridge named "sdk" that those pages call back into. A caller starts one flow through process3DS,
 * processRedirect or processReceipt, which store the listener and the flow's JSON string, blank
 * the other two strings, then load the page. The pages pull their input through bridge getters and
 * report results through bridge callbacks, which forward to the WebViewCallback and reset
 * currentState to NONE. onPageFinished reads currentState and the instruction to decide whether to
 * tell the listener to show the view.
 */
package com.ixleria.sdk.manager

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.ixleria.sdk.engine.paymentForm.generator.WebViewCallback
import com.ixleria.sdk.exception.LyraMobException
import com.ixleria.sdk.util.SdkLogger

import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

import org.json.JSONObject

@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
internal class WebManager @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null) : WebView(context, attributeSet) {

    /**
     * Set by every process* method; any use before the first such call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentFormGeneratorListener: WebViewCallback
    /**
     * Only the string belonging to the running flow is filled; each process* method blanks the
     * other two.
     */
    private var instruction = ""
    private var answer = ""
    internal var response = ""
        private set
    /**
     * Set by the load methods and reset to NONE by bridge callbacks; onPageFinished reads it to
     * choose whether the view is shown.
     */
    private var currentState = STATE.NONE

    enum class STATE {
        THREEDS,
        REDIRECT,
        RECEIPT,
        NONE
    }

    /**
     * Reads value.target.visible from the instruction, e.g. {"value":{"target":{"visible":true}}}
     * gives true; a missing key gives false, and malformed JSON or a missing value or target
     * object is caught and also gives false.
     */
    private fun is3dsVisible(): Boolean {
        return try {
            JSONObject(instruction)
                .getJSONObject("value")
                .getJSONObject("target").optBoolean("visible", false)
        } catch (ignored: Exception) {
            false
        }
    }

    internal val isRedirectRunning : Boolean
        get() = currentState === STATE.REDIRECT

    internal val isReceiptDisplayed : Boolean
        get() = currentState === STATE.RECEIPT

    private val redirectUrl: String
        get() = JSONObject(answer).optString("redirectUrl") +
            "&language=" +
            Locale.getDefault().language

    /**
     * Registered under the name "sdk", so the asset pages call these methods as sdk.instruction(),
     * sdk.success(...) and so on.
     */
    private val javascriptInterface = object {

        // JAVASCRIPT BRIDGE

        @JavascriptInterface
        fun ready() {
            // nothing to do
        }

        // Lets 3ds.html read the instruction stored by process3DS.
        @JavascriptInterface
        fun instruction(): String {
            return instruction
        }

        @JavascriptInterface
        fun success(res: String) {
            paymentFormGeneratorListener.onWebViewSuccess(res)
            currentState = STATE.NONE
        }

        @JavascriptInterface
        fun error(err: String) {
            paymentFormGeneratorListener.onWebViewError(err, instruction)
            currentState = STATE.NONE
        }

        @JavascriptInterface
        fun choice(res: String) {
            paymentFormGeneratorListener.onDccChoiceSuccess(res)
            currentState = STATE.NONE
        }

        @JavascriptInterface
        fun cancel(res: String) {
            paymentFormGeneratorListener.onDccChoiceCancel()
            currentState = STATE.NONE
        }

        // Delegates to the outer property, so it throws if answer is not valid JSON.
        @JavascriptInterface
        fun redirectUrl(): String {
            return this@WebManager.redirectUrl
        }

        // Logs both the stored answer and the page's value, then reports the stored answer, not
        // res, to onRedirectError on the main looper.
        @JavascriptInterface
        fun dccError(res: String) {
            SdkLogger.error(this.javaClass.toString(), "DCC encounter error, default case was called. ${ mapOf(
                "answer" to answer,
                "res" to res
            ) }")
            Handler(Looper.getMainLooper()).post {
                paymentFormGeneratorListener.onRedirectError(answer)
            }
            currentState = STATE.NONE
        }

        // Passes the response stored by processReceipt back to the listener on the main looper.
        @JavascriptInterface
        fun closeReceipt() {
            Handler(Looper.getMainLooper()).post {
                paymentFormGeneratorListener.onReceiptClosed(response)
            }
            currentState = STATE.NONE
        }

        // Unlike loadReceipt, this uses getString for the url, so a missing url throws
        // JSONException, and a missing _reserved or receipt object makes the chained call throw
        // NullPointerException.
        @JavascriptInterface
        fun receiptUrl(): String {
            return JSONObject(response).optJSONObject("_reserved")
                .optJSONObject("receipt").getString("url") +
                "&language=" +
                Locale.getDefault().language
        }
    }

    init {
        settings.javaScriptEnabled = true
        // Remote debugging of web contents is enabled only when the host app is built with the
        // debuggable flag.
        setWebContentsDebuggingEnabled(
            (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        with(settings) {
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            domStorageEnabled = true
        }
        addJavascriptInterface(javascriptInterface, "sdk")
        setWebChromeClient(object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // Returning true marks the message as handled, so a null message is dropped
                // without default logging.
                consoleMessage ?: return true

                // Only ERROR-level messages are logged, with the current instruction attached for
                // context.
                if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                    val err = "Blocking JavaScript Error in 3DS Process: ${consoleMessage.message()} -- line ${consoleMessage.lineNumber()} of ${consoleMessage.sourceId()} -- Instruction: $instruction"
                    SdkLogger.error(err)
                }
                return true
            }
        })
        setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // The view is shown for every redirect or receipt page, but for 3DS only when the
                // instruction's target is marked visible; otherwise the page loads without the
                // listener being told.
                if (!isRedirectRunning && !is3dsVisible() && !isReceiptDisplayed) {
                    return
                }
                paymentFormGeneratorListener.onWebviewVisible(true)
            }
        })
    }

    /**
     * Runs on AsyncTask's shared executor, so the callback is invoked on a background thread; it
     * reports false with no connected active network, for any status other than 200, or on any
     * exception such as a malformed URL or a 10-second connect or read timeout.
     */
    private fun isUrlReachable(urlString: String, callback: (Boolean) -> Unit) {
        AsyncTask.execute {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo == null || !networkInfo.isConnected) {
                callback(false)
            } else {
                try {
                    val urlConnection = URL(urlString).openConnection() as HttpURLConnection
                    try {
                        urlConnection.connectTimeout = 10000
                        urlConnection.readTimeout = 10000
                        urlConnection.connect()
                        callback(urlConnection.responseCode == HttpURLConnection.HTTP_OK)
                    } finally {
                        urlConnection.disconnect()
                    }
                } catch (e: Exception) {
                    callback(false)
                }
            }
        }
    }

    private fun load3DS(i: String) {
        try {
            // Only checks that value.target exists; the page itself reads the instruction later
            // through the bridge.
            JSONObject(i)
                .getJSONObject("value")
                .getJSONObject("target")
            currentState = STATE.THREEDS
            loadUrl("file:///android_asset/3ds.html")
        } catch (ignored: Exception) {
            paymentFormGeneratorListener.onWebViewError("instruction not valid")
            currentState = STATE.NONE
        }
    }

    private fun loadRedirect(a: String) {
        try {
            // Parsing here makes invalid JSON fail into the catch below before any network check
            // starts.
            val answerResponse = JSONObject(a)
            // Reads the answer field rather than the parameter; processRedirect sets that field to
            // the same string before calling this method.
            val redirectUrl = redirectUrl

            isUrlReachable(redirectUrl) { isReachable ->
                Handler(Looper.getMainLooper()).post {
                    if (isReachable) {
                        currentState = STATE.REDIRECT
                        loadUrl("file:///android_asset/redirect.html")
                    } else {
                        SdkLogger.error(this.javaClass.toString(), "DCC choice encounter error, URL is unreachable. ${ mapOf(
                            "answer" to a
                        ) }")
                        paymentFormGeneratorListener.onRedirectError(a)
                        currentState = STATE.NONE
                    }
                }
            }

        } catch (ignored: Exception) {
            paymentFormGeneratorListener.onRedirectError("instruction not valid")
            currentState = STATE.NONE
        }
    }

    private fun loadReceipt(res: String) {
        try {
            val jsonResponse = JSONObject(res)
            // A missing url gives "", which isUrlReachable turns into false, so the receipt is
            // closed instead of shown; a missing _reserved or receipt object throws and is caught
            // below.
            val receiptUrl = jsonResponse.optJSONObject("_reserved")
                .optJSONObject("receipt")
                .optString("url")

            isUrlReachable(receiptUrl) { isReachable ->
                Handler(Looper.getMainLooper()).post {
                    if (isReachable) {
                        currentState = STATE.RECEIPT
                        loadUrl("file:///android_asset/receipt.html")
                    } else {
                        SdkLogger.error(this.javaClass.toString(), "DCC receipt URL is unreachable. ${ mapOf(
                            "response" to res
                        ) }")
                        paymentFormGeneratorListener.onReceiptClosed(res)
                    }
                }
            }
        } catch (e: Exception) {
            // Wraps the cause in an UNEXPECTED_ERROR exception for the log and still closes the
            // receipt with the raw response.
            SdkLogger.error(
                WebManager::class.java.toString(),
                "DCC receipt encounter error. ${ mapOf("response" to res) }",
                LyraMobException(LyraMobException.ErrorType.UNEXPECTED_ERROR, e)
            )
            paymentFormGeneratorListener.onReceiptClosed(res)
            currentState = STATE.NONE
        }
    }

    /**
     * The listener and instruction are stored before load3DS because its error path and the loaded
     * page both read them.
     */
    internal fun process3DS(instruction: String, paymentFormGeneratorListener: WebViewCallback) {
        this.paymentFormGeneratorListener = paymentFormGeneratorListener
        this.response = ""
        this.instruction = instruction
        answer = ""
        load3DS(instruction)
    }

    /**
     * Stores the response before loading because receiptUrl and closeReceipt read it back later
     * through the bridge.
     */
    internal fun processReceipt(response: String, paymentFormGeneratorListener: WebViewCallback) {
        this.paymentFormGeneratorListener = paymentFormGeneratorListener
        this.response = response
        answer = ""
        this.instruction = ""
        loadReceipt(response)
    }

    /**
     * The answer must be stored before loadRedirect, since the redirectUrl property reads the
     * field, not the argument.
     */
    internal fun processRedirect(answer: String, paymentFormGeneratorListener: WebViewCallback) {
        this.paymentFormGeneratorListener = paymentFormGeneratorListener
        this.response = ""
        this.answer = answer
        this.instruction = ""
        loadRedirect(answer)
    }
}
