/*
 * Exposes getAuth, running the API call inside the inherited execute wrapper.
 */
package app.auth2

import app.network.SafeApiCall

class AuthRepository(internal val apiService: AuthApi): SafeApiCall() {
    suspend fun getAuth() = execute { apiService.getAuth() }
}
