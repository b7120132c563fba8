package app.livedata

import app.network.ApiError

/**
 * Only ServerFailure carries an ApiError; the other failures hold no data.
 */
sealed class ApiResult<T> : Outcome<T>() {
    class GenericFailure<T> : ApiResult<T>()

    class NetworkFailure<T>() : ApiResult<T>()

    class TimeoutFailure<T> : ApiResult<T>()

    data class ServerFailure<T>(
            val response: ApiError
    ) : ApiResult<T>()
}
