/*
 * Mirrors the user payload with the status kept as a raw string. Moshi reads last name from the
 * lowercase key "lastname".
 */
package com.telvania.nssacommons.api.user.model

import com.squareup.moshi.Json

class UserDataJson(
        var userStatus : String?,
        var name : String?,
        @Json(name ="lastname")
        var lastName : String?,
        var alias : String?,
        var email : String,
        var phoneNumber : String?
)
