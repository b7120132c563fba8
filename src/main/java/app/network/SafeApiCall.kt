/*
 * Turns Retrofit calls into Outcome values, so callers receive Outcome values instead of
 * exceptions. execute runs the suspend call and passes the response to handleResponse. That method
 * maps success to ApiSuccess and HTTP errors to GenericFailure or ServerFailure. Thrown exceptions
 * become TimeoutFailure or NetworkFailure. Repositories subclass this class to inherit execute.
 */
package app.network

import app.livedata.ApiSuccess
import app.livedata.ApiResult.GenericFailure
import app.livedata.ApiResult.NetworkFailure
import app.livedata.ApiResult.ServerFailure
import app.livedata.ApiResult.TimeoutFailure
import app.livedata.Outcome
import app.logging.Logger2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvania.nssacommons.api.ApiErrorException
import retrofit2.Response
import java.net.ConnectException
import java.net.UnknownHostException

abstract class SafeApiCall {

    companion object {

        fun <T : Any> handleResponse(apiResponse: Response<T>): Outcome<T> {
            return try {
                val rawResponse = apiResponse.raw()
                // body() can be null for an empty successful response, so ApiSuccess may carry
                // null.
                if (rawResponse.isSuccessful) {
                    ApiSuccess(apiResponse.body())
                } else {
                    // An OkHttp body can be consumed only once, so it is read into a string here,
                    // a missing body giving an empty string. That one string feeds the exception
                    // text, the Crashlytics keys and ApiErrorMapper.
                    val errorBodyString = apiResponse.errorBody()?.string() ?: ""

                    val exception = ApiErrorException("Error code: ${rawResponse.code} - Error body: $errorBodyString")

                    // Attaches status, error body and request URL as Crashlytics custom keys for
                    // later reports.
                    FirebaseCrashlytics.getInstance().apply {
                        setCustomKey("Code", rawResponse.code)
                        setCustomKey("Body", errorBodyString)
                        setCustomKey("Url", rawResponse.request.url.toString())
                    }

                    Logger2.error(exception)
                    // A 401 gives GenericFailure without parsing. Every other status, including
                    // 400 and 503, goes through ApiErrorMapper.
                    return when (rawResponse.code) {
                        401 -> GenericFailure()
                        else -> ServerFailure(
                            ApiErrorMapper.toApiError(
                                apiResponse,
                                errorBodyString
                            )
                        )
                    }
                }
            } catch (exception: Exception) {
                // Any failure while reading or mapping the response, such as an I/O error on the
                // error body, becomes NetworkFailure.
                Logger2.error(exception)
                NetworkFailure()
            }
        }
    }

    suspend fun <T : Any> execute(call: suspend () -> Response<T>): Outcome<T> {
        return try {
            handleResponse(call.invoke())
        } catch (exception: Exception) {
            Logger2.error(exception)
            // Exceptions thrown by the call itself land here. An unknown host or a refused
            // connection maps to TimeoutFailure, and anything else maps to NetworkFailure.
            return when (exception) {
                is UnknownHostException,
                is ConnectException -> TimeoutFailure()

                else -> NetworkFailure()
            }
        }
    }

}
