/*
 * Returns a form token together with its numeric id. Keep preserves the names for deserialization.
 */
package com.quadero.subecharge.api.mobile_exchange.model

import androidx.annotation.Keep

@Keep
data class CreateTokenResponse(
    val formToken: String,
    val tokenId: Long,
)
