/*
 * Pairs a load status with optional success data and a separately typed error payload.
 */
package app.resource

data class NssaResource<T, U>(val status: ResourceStatus, val data: T? = null, val errorData: U? = null) {
    companion object Factory {
        /**
         * Both payloads stay null in the loading state.
         */
        fun <T, U> loading() = NssaResource<T, U>(
            status = ResourceStatus.LOADING
        )
    }
}
