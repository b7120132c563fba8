/*
 * Carries every input of a recharge call under named JSON keys: the amount, the payment card token
 * id, the target card serial number and device details.
 */
package com.quadero.subecharge.api.mobile_exchange.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * amount is a BigDecimal, so its decimal digits stay exact. alias, deviceBrand and deviceModel are
 * the only nullable fields.
 */
class RechargeRequest(
    @field:SerializedName("alias")
    var alias: String?,
    @field:SerializedName("amount")
    var amount: BigDecimal,
    @field:SerializedName("cardPaymentTokenId")
    var cardPaymentTokenId: Long,
    @field:SerializedName("codeCardDesign")
    var codeCardDesign: Int,
    @field:SerializedName("deviceBrand")
    var deviceBrand: String?,
    @field:SerializedName("deviceModel")
    var deviceModel: String?,
    @field:SerializedName("deviceToken")
    var deviceToken: String,
    @field:SerializedName("externalCardSerialNumber")
    var externalCardSerialNumber: String,
    @field:SerializedName("formTokenVersion")
    var formTokenVersion: Int
)
