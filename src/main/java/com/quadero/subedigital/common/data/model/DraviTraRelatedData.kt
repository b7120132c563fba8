/*
 * Keeps three Long values with trip and threshold counts together, and @Keep stops code shrinking
 * from removing or renaming it.
 */
package com.quadero.subedigital.common.data.model

import androidx.annotation.Keep

@Keep
data class DraviTraRelatedData(
    val validFrom: Long,
    val renewOn: Long,
    val validUntil: Long,
    val totalTrips: Int,
    val balanceTresholdInCents: Int,
    val tripsTreshold: Int,
)
