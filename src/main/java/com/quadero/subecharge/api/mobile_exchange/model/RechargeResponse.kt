package com.quadero.subecharge.api.mobile_exchange.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields are non-null. resultDetails holds status and chargeStatus apart from operationResult.
 */
class RechargeResponse (
    @field:b_2("externalId")
    var externalId: Long,
    @field:b_2("operationResult")
    var operationResult: String,
    @field:b_2("resultDetails")
    var resultDetails: RechargeResponseResultDetails
)
