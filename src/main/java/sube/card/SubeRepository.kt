/*
 * Groups the token store and the Retrofit service that each call wrapper here reaches through.
 */
package sube.card

import app.network.SafeApiCall
import app.resource.TokenStore

class SubeRepository(val appInfo: TokenStore,
                     val apiService: SubeApi) : SafeApiCall()
