package com.quadero.subecharge.api.mobile_exchange.model

import com.google.gson.annotations.SerializedName as b_2
import java.math.BigDecimal

/**
 * BigDecimal keeps amounts like 0.10 exact, which Double cannot. alias, deviceBrand and
 * deviceModel may be null.
 */
class RechargeRequest(
    @field:b_2("alias")
    var alias: String?,
    @field:b_2("amount")
    var amount: BigDecimal,
    @field:b_2("cardPaymentTokenId")
    var cardPaymentTokenId: Long,
    @field:b_2("codeCardDesign")
    var codeCardDesign: Int,
    @field:b_2("deviceBrand")
    var deviceBrand: String?,
    @field:b_2("deviceModel")
    var deviceModel: String?,
    @field:b_2("deviceToken")
    var deviceToken: String,
    @field:b_2("externalCardSerialNumber")
    var externalCardSerialNumber: String,
    @field:b_2("formTokenVersion")
    var formTokenVersion: Int
)
