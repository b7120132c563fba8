/*
 * Holds one charge record mapped from JSON by Gson; subeTransactionId is the only field declared
 * nullable, so every other key is expected to be present.
 */
package com.quadero.subecharge.api.mobile_exchange.model

import com.google.gson.annotations.SerializedName

class SubeChargeData(
    @field:SerializedName(value = "amount")
    var amount: Double,

    @field:SerializedName(value = "externalCardSerialNumber")
    var externalCardSerialNumber: String,

    @field:SerializedName(value = "status")
    var status: String,

    @field:SerializedName(value = "subeTransactionId")
    var subeTransactionId: Long?,

    @field:SerializedName(value = "cardType")
    var cardType: String
)
