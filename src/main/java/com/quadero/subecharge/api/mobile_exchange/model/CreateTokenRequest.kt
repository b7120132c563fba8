/*
 * Bundles a device token, a document number, an optional full name and a form token version. Keep
 * preserves the property names for serialization.
 */
package com.quadero.subecharge.api.mobile_exchange.model

import androidx.annotation.Keep

@Keep
data class CreateTokenRequest(
    val deviceToken: String,
    val documentNumber: String,
    val fullName: String?,
    val formTokenVersion: Int,
)
