/*
 * Holds the status and chargeStatus strings, which Gson binds to the matching JSON keys.
 */
package com.quadero.subecharge.api.mobile_exchange.model

import com.google.gson.annotations.SerializedName

class RechargeResponseResultDetails (
    @field:SerializedName("status")
    var status: String,
    @field:SerializedName("chargeStatus")
    var chargeStatus: String,
)
