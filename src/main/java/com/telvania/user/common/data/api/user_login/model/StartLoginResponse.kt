/*
 * Holds access, refresh and optional Firebase tokens; snake_case JSON keys map onto the first two,
 * and firebaseToken keeps its own name.
 */
package com.telvania.user.common.data.api.user_login.model

import com.squareup.moshi.Json

class StartLoginResponse(
    @field:Json(name = "access_token") @Json(name = "access_token") var accessToken: String,
    var firebaseToken: String?,
    @field:Json(name = "refresh_token") @Json(name = "refresh_token") var refreshToken: String
) {
    companion object {
        const val ACCOUNT_IS_NOT_FULLY_SET_UP = "ACCOUNT_IS_NOT_FULLY_SET_UP"
    }
}
