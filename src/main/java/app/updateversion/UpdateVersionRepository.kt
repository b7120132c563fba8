/*
 * Exposes the update-version API and inherits execute from SafeApiCall for wrapping its calls.
 */
package app.updateversion

import app.network.SafeApiCall

class UpdateVersionRepository(
    val apiService: UpdateVersionApi
) : SafeApiCall()
