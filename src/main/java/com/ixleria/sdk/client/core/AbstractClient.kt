/*
 * Runs an HTTP request in the background and turns its outcome into a CallbackParams, which
 * DoAsync passes to a GenericCallback. The public executeRequest adds the default timeout and
 * retry count and calls the private one. That one builds the handler: it opens a connection or
 * uses the injected one, sends the headers and any JSON body, then sorts the reply by status. A
 * 2xx reply, a 504 or a socket timeout ends the work at once. Other statuses and other exceptions
 * are retried until the attempts run out, and the last failure is reported.
 */
package com.ixleria.sdk.client.core

import com.ixleria.sdk.exception.LyraMobException
import com.ixleria.sdk.exception.LyraMobException.ErrorType
import org.json.JSONObject
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL

/**
 * Base for clients sending requests in the background.
 * [fakeConn], when given, is used instead of opening a connection to the url.
 */
abstract class AbstractClient(private val fakeConn: HttpURLConnection? = null) {

    /**
     * Returns as soon as DoAsync starts; the handler runs off the calling thread and its result
     * reaches callback later.
     */
    private fun executeRequest(
        maxRetry: Int = DEFAULT_MAX_RETRY,
        timeout: Int = DEFAULT_TIMEOUT,
        url: String,
        httpMethod: String,
        payload: JSONObject?,
        headers: Map<String, String>?,
        callback: GenericCallback?
    ) {
        DoAsync(handler = {
            var remainAttempt = 1
            lateinit var exception: LyraMobException
            var content = ""
            var status = 0
            var urlConnection: HttpURLConnection? = null
            var writer: OutputStreamWriter? = null

            // Invalid responses and communication errors are retried; success and timeouts end the loop
            while (remainAttempt < maxRetry) {
                try {
                    // An injected connection is the same object on every attempt, and finally
                    // disconnects it after each one.
                    urlConnection = if (fakeConn != null) {
                        fakeConn
                    } else {
                        URL(url).openConnection() as HttpURLConnection
                    }

                    urlConnection.requestMethod = httpMethod
                    urlConnection.doInput = true
                    // Only non-GET requests open the output stream, so a payload given with a GET
                    // request is never sent.
                    urlConnection.doOutput = httpMethod != "GET"
                    // The value is in milliseconds and applies to establishing the
                    // connection and to waiting for data.
                    urlConnection.connectTimeout = timeout
                    urlConnection.readTimeout = timeout
                    headers?.forEach { (key, value) -> urlConnection.setRequestProperty(key, value) }

                    // The JSON is written as UTF-8 text, and its streams are closed before
                    // connect() is called.
                    payload?.takeIf { urlConnection.doOutput }?.also { postString ->
                        val os = urlConnection.outputStream
                        val writer = BufferedWriter(OutputStreamWriter(os, "UTF-8"))
                        writer.write(postString.toString())
                        writer.flush()
                        writer.close()
                        os.close()
                    }

                    urlConnection.connect()
                    if (urlConnection.doOutput) writer = OutputStreamWriter(urlConnection.outputStream)
                    // errorStream is non-null only for error statuses, so the body of a failed
                    // response is read as well. It is known once the status is (a JVM's connection
                    // has none before, and its inputStream throws for an error status).
                    val inputStream = (if (urlConnection.responseCode >= 400) urlConnection.errorStream else urlConnection.inputStream) ?: "".byteInputStream()

                    when {
                        urlConnection.responseCode in 200..299 -> {
                            BufferedReader(InputStreamReader(inputStream)).use { reader ->
                                content = reader.readText()
                            }

                            val httpStatus = urlConnection.responseCode
                            // Empty string when the reply has no ecsPaymentId header, so the
                            // success callback never gets null.
                            val ecsPaymentId = getPaymentSessionId(urlConnection)

                            // Returning from the handler leaves the loop, and finally still
                            // disconnects before DoAsync receives the result.
                            return@DoAsync CallbackParams(
                                isError = false,
                                exception = null,
                                httpStatus = httpStatus,
                                content = content,
                                ecsPaymentId = ecsPaymentId
                            )
                        }
                        // A 504 body is read like a success body, but the result is
                        // SERVER_TIMEOUT_ERROR and no further attempt is made.
                        urlConnection.responseCode == SERVER_TIMEOUT_ERROR -> {
                            BufferedReader(InputStreamReader(inputStream)).use { reader ->
                                content = reader.readText()
                            }

                            exception = LyraMobException(ErrorType.SERVER_TIMEOUT_ERROR)

                            return@DoAsync CallbackParams(
                                isError = true,
                                exception = exception,
                                httpStatus = urlConnection.responseCode,
                                content = content
                            )
                        }
                        else -> {
                            BufferedReader(InputStreamReader(inputStream)).use { reader ->
                                content = reader.readText()
                            }

                            // For example, a 500 reply leaves its body in content and 500 in
                            // status, and the next attempt starts; if none remain, these values
                            // form the final error.
                            exception = LyraMobException(ErrorType.INVALID_SERVER_RESPONSE)
                            status = urlConnection.responseCode
                            remainAttempt++
                        }
                    }
                } catch (e: SocketTimeoutException) {
                    // A connect or read timeout ends the loop with neither body nor status, so
                    // onError receives null for both.
                    return@DoAsync CallbackParams(
                        isError = true,
                        exception = LyraMobException(
                            ErrorType.SERVER_TIMEOUT_ERROR,
                            e
                        ),
                        content = null,
                        httpStatus = null
                    )
                } catch (e: Exception) {
                    // Any other failure is retried and reported with status 0, for example a
                    // malformed url that makes URL() throw, or an I/O error.
                    exception = LyraMobException(ErrorType.NO_SERVER_COMMUNICATION, e)
                    remainAttempt++
                    status = 0
                } finally {
                    // Runs after every attempt, including the ones that return a result.
                    urlConnection?.disconnect()
                    writer?.close()
                }
            }
            CallbackParams(isError = true, exception = exception, httpStatus = status, content = content)
        }, callback = callback).execute()
    }

    /**
     * Read only on the 2xx path.
     */
    private fun getPaymentSessionId(conn: HttpURLConnection): String {
        return conn.getHeaderField("ecsPaymentId") ?: ""
    }

    /**
     * Overridable entry point that always uses DEFAULT_TIMEOUT and DEFAULT_MAX_RETRY; naming
     * timeout and maxRetry in the call selects the private overload.
     */
    open fun executeRequest(
        url: String,
        httpMethod: String,
        payload: JSONObject?,
        headers: Map<String, String>?,
        callback: GenericCallback?
    ) {
        executeRequest(
            url = url,
            httpMethod = httpMethod,
            payload = payload,
            headers = headers,
            callback = callback,
            timeout = DEFAULT_TIMEOUT,
            maxRetry = DEFAULT_MAX_RETRY
        )
    }

    companion object {
        /** Three gives two attempts (see executeRequest). */
        const val DEFAULT_MAX_RETRY = 3

        /** Milliseconds to establish the connection and to wait for data. */
        const val DEFAULT_TIMEOUT = 30000

        /** 504 Gateway Timeout: the platform took too long to answer; it is not retried. */
        const val SERVER_TIMEOUT_ERROR = 504
    }
}
