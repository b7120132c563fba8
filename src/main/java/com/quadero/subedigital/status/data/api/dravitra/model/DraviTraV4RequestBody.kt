package com.quadero.subedigital.status.data.api.dravitra.model

/**
 * deviceData is required; draviTra may be null and pinSube defaults to null.
 */
data class DraviTraV4RequestBody(
  val deviceData: Long, val draviTra: String?, val pinSube: Int? = null
)
