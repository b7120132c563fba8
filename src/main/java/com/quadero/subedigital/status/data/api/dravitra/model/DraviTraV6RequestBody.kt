/*
 * Carries a request body where upk is required and pinSube defaults to null.
 */
package com.quadero.subedigital.status.data.api.dravitra.model

import androidx.annotation.Keep

@Keep
data class DraviTraV6RequestBody(
  val deviceData: Long,
  val draviTra: String?,
  val pinSube: Int? = null,
  val upk: String,
)
