/*
 * Response payload from the V2 call: a token, an external card number, total minutes and three
 * non-null Int thresholds.
 */
package com.quadero.subedigital.status.data.api.dravitra.model

import androidx.annotation.Keep

@Keep
internal data class DraviTraV2ResponseBody(
    val deviceData: Long,
    val token: String,
    val externalCardNumber: String,
    val draviTraTotalMinutes: Int,
    val remainingTripsThreshold: Int,
    val remainingMinutesThreshold: Int,
    val remainingBalanceThreshold: Int,
)
