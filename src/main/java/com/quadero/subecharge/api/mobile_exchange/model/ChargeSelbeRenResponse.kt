package com.quadero.subecharge.api.mobile_exchange.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike the nullable fields inside CardPaymentData, both nested objects here are non-null.
 */
class ChargeSelbeRenResponse (
    @field:b_2("activityId")
    var activityId: Long,
    @field:b_2("date")
    var date: String,
    @field:b_2("cardPaymentData")
    var cardPaymentData: CardPaymentData,
    @field:b_2("subeChargeData")
    var subeChargeData: SubeChargeData,
)
