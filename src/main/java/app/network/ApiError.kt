/*
 * Holds a server error as a code, a message and per-field messages, filled from JSON by Gson, plus
 * a nested factory for fallback errors.
 */
package app.network

import com.google.gson.annotations.SerializedName

data class ApiError(
    @SerializedName("code") val code: String,
    @SerializedName("message") val message: String,
    @SerializedName("fieldsErrors") val fieldsErrors: Map<String, String>
) {
    internal object ApiErrorFactory {
        /**
         * Uses code UNKNOWN and no field errors, for when no structured error can be read.
         */
        fun ofUnknown(message: String): ApiError {
            return ApiError(
                code = "UNKNOWN",
                message = message,
                fieldsErrors = mapOf()
            )
        }
    }
}
