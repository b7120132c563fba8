/*
 * Request model carrying an app name and its version string.
 */
package com.telvania.user.common.data.api.updateversion.model

import androidx.annotation.Keep

@Keep
data class UpdateVersionRequest(
    val appName: String,
    val appVersion: String
)
