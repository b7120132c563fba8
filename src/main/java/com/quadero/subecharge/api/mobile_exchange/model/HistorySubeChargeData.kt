package com.quadero.subecharge.api.mobile_exchange.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * amount is a Double here, but RechargeRequest uses BigDecimal. subeTransactionId may be null.
 */
class HistorySubeChargeData (
    @field:b_2("amount")
    var amount: Double,
    @field:b_2("externalCardSerialNumber")
    var externalCardSerialNumber: String,
    @field:b_2("status")
    var status: String,
    @field:b_2("subeTransactionId")
    var subeTransactionId: Long?,
)
