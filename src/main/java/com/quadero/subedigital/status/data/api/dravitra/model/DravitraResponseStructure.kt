/*
 * Plain record of hex data, validity timestamps, total trips, and balance and trip thresholds.
 */
package com.quadero.subedigital.status.data.api.dravitra.model

data class DravitraResponseStructure(
    val hexData: String,
    val validFrom: Long,
    val renewOn: Long,
    val validUntil: Long,
    val totalTrips: Int,
    val balanceTresholdInCents: Int,
    val tripsTreshold: Int,
)
