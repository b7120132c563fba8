package com.quadero.subedigital.status.data.api.dravitra.model

import androidx.annotation.Keep

/**
 * Both hex fields must be hex and wmkv must be 1 or more, or DraviTraV6ValidResponse throws.
 */
@Keep
data class QrDraviTraData(
  val sapkHexData: String,
  val accountReferenceHexData: String,
  val wmkv: Int,
  val qrTtl: Int
)
