/*
 * Exposes the login Retrofit service to the login actions, extending SafeApiCall.
 */
package app.login2

import app.network.SafeApiCall

class UserLoginApiDataSource(
    val apiService: UserLoginApi
) : SafeApiCall()
