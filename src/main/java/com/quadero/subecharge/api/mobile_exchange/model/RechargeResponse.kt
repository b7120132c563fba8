/*
 * Reports a recharge outcome as an external id, a result string and nested details that hold the
 * status and charge status.
 */
package com.quadero.subecharge.api.mobile_exchange.model

import com.google.gson.annotations.SerializedName

class RechargeResponse (
    @field:SerializedName("externalId")
    var externalId: Long,
    @field:SerializedName("operationResult")
    var operationResult: String,
    @field:SerializedName("resultDetails")
    var resultDetails: RechargeResponseResultDetails
)
