/*
 * Load state: Loading, or Success carrying data and a fetch-error flag.
 */
package app.remoteconfig

sealed class Resource<T> {
    class Loading<T> : Resource<T>()
    data class Success<T>(val data: T, val onFetchError: Boolean) :
        Resource<T>()
}
