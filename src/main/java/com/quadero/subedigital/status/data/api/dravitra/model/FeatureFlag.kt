/*
 * Pairs a one-byte flag value with a Long expiration for it.
 */
package com.quadero.subedigital.status.data.api.dravitra.model

import androidx.annotation.Keep

@Keep
data class FeatureFlag(
  val value: Byte,
  val valueExpiration: Long,
)
