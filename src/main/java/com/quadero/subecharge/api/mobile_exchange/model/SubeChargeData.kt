package com.quadero.subecharge.api.mobile_exchange.model

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * subeTransactionId may be null, so readers must handle a charge without one.
 */
class SubeChargeData(
    @field:JsonFieldName(value = "amount")
    var amount: Double,

    @field:JsonFieldName(value = "externalCardSerialNumber")
    var externalCardSerialNumber: String,

    @field:JsonFieldName(value = "status")
    var status: String,

    @field:JsonFieldName(value = "subeTransactionId")
    var subeTransactionId: Long?,

    @field:JsonFieldName(value = "cardType")
    var cardType: String
)
