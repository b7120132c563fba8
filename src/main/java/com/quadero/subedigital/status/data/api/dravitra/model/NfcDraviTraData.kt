package com.quadero.subedigital.status.data.api.dravitra.model

import androidx.annotation.Keep

/**
 * hexData must be hex, or DraviTraV6ValidResponse throws when it is built.
 */
@Keep
data class NfcDraviTraData(
  var hexData: String,
  val totalTrips: Int,
  val tripsTreshold: Int,
)
