/*
 * Data class pairing a device token with one boolean flag.
 */
package com.telvania.nssacommons.api.user.model

data class DeviceTokenRequest(
    var deviceToken: String,
    var hasDraviTra: Boolean
)
