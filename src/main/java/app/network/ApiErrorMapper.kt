/*
 * Turns a failed Retrofit response into an ApiError. Only 400 and 503 responses that have an error
 * body are parsed with Gson. Any other status, an empty body or a parse failure falls back to a
 * fixed message chosen by status code.
 */
package app.network

import app.logging.Logger2
import app.network.ApiError.ApiErrorFactory
import com.google.gson.Gson
import com.telvania.nssacommons.api.ApiErrorMoshi
import retrofit2.Response

internal object ApiErrorMapper {

    fun toApiError(apiResponse: Response<*>, body: String): ApiError {
        val code = apiResponse.raw().code

        // The && binds first, so this reads as (not 400 and not 503) or no error body. For
        // example, a 500 goes straight to the fallback.
        if (code != 400 && code != 503 || apiResponse.errorBody() == null) {
            return ApiErrorFactory.ofUnknown(getErrorMessage(code))
        }

        val jsonParser = Gson()

        return try {
            // The body arrives as a string because SafeApiCall has already read the error body
            // once.
            if (body.isEmpty()) {
                return ApiErrorFactory.ofUnknown(getErrorMessage(code))
            }

            val apiErrorMoshi = jsonParser
                .fromJson(body, ApiErrorMoshi::class.java)

            // The parsed type, title and detail become code, message and fieldsErrors, in that
            // order.
            ApiError(
                apiErrorMoshi.type,
                apiErrorMoshi.title,
                apiErrorMoshi.detail
            )
        } catch (exception: java.lang.Exception) {
            Logger2.error(exception)
            ApiErrorFactory.ofUnknown(getErrorMessage(code))
        }
    }

    private fun getErrorMessage(code: Int): String =
        when (code) {
            401 -> "Los datos ingresados son incorrectos"
            404, 501 -> "El servicio no se encuentra disponible"
            else -> "Ocurrió un error inesperado"
        }
}
