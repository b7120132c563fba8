/*
 * Holds the movements Retrofit API and inherits from SafeApiCall.
 */
package app.movements2

import app.network.SafeApiCall

class MovementsService(
    val apiService: MovementsApi
) : SafeApiCall()
