/*
 * Request payload with a nullable draviTra and an optional pinSube that defaults to null.
 */
package com.quadero.subedigital.status.data.api.dravitra.model

import androidx.annotation.Keep

@Keep
internal data class DraviTraV2RequestBody( //campos que envio
    val deviceData: Long,
    val draviTra: String?,
    val pinSube: Int? = null,
)
