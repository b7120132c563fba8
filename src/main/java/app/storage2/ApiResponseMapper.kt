/*
 * Turns a failed ApiResult into an ErrorResult that carries only error info, so a failure of one
 * result type becomes a result of any other type.
 */
package app.storage2

import app.livedata.ApiResult
import app.livedata.EmptyError
import app.livedata.ErrorInfo
import app.livedata.ErrorResult
import app.livedata.OfflineError
import app.livedata.UnknownError
import app.livedata.ValidationError

open class ApiResponseMapper {
    companion object {
        @JvmStatic
        fun <T, T1> mapResponse(apiMethodResponse2: ApiResult<T1>): ErrorResult<T> {
            // Timeout maps to offline, generic failure to unknown and network failure to empty. A
            // server failure becomes a validation error with the response's code, message and
            // field errors.
            val errorInfo: ErrorInfo = when (apiMethodResponse2) {
                is ApiResult.TimeoutFailure -> OfflineError()
                is ApiResult.GenericFailure -> UnknownError()
                is ApiResult.NetworkFailure -> EmptyError()
                is ApiResult.ServerFailure<T1> -> {
                    ValidationError(
                        apiMethodResponse2.response.code,
                        apiMethodResponse2.response.message,
                        apiMethodResponse2.response.fieldsErrors
                    )
                }
            }

            // T is unrelated to T1, so no payload carries over.
            val emptyResult = ErrorResult<T>(errorInfo)
            return emptyResult
        }
    }
}
