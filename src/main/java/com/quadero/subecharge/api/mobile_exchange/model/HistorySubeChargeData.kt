/*
 * Describes a past charge as an amount, a card serial number and a status. The amount here is a
 * Double, while RechargeRequest sends a BigDecimal. subeTransactionId is nullable.
 */
package com.quadero.subecharge.api.mobile_exchange.model

import com.google.gson.annotations.SerializedName

class HistorySubeChargeData (
    @field:SerializedName("amount")
    var amount: Double,
    @field:SerializedName("externalCardSerialNumber")
    var externalCardSerialNumber: String,
    @field:SerializedName("status")
    var status: String,
    @field:SerializedName("subeTransactionId")
    var subeTransactionId: Long?,
)
