/*
 * A Moshi-generated adapter parses a reply whose FORCE_UPDATE flag is required, while a null
 * STATUS_MESSAGE is accepted.
 */
package com.telvania.user.common.data.api.updateversion.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UpdateVersionResponse(
    @Json(name = "FORCE_UPDATE") val forceUpdate: Boolean,
    @Json(name = "STATUS_MESSAGE") val message: String?
)
