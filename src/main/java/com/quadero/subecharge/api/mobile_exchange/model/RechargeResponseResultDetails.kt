package com.quadero.subecharge.api.mobile_exchange.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both are plain strings, and nothing here restricts them to a set of allowed values.
 */
class RechargeResponseResultDetails (
    @field:b_2("status")
    var status: String,
    @field:b_2("chargeStatus")
    var chargeStatus: String,
)
