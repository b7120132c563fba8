/*
 * Groups an activity id and date with nested card payment and charge data. Gson builds each part
 * from the JSON object under the matching key.
 */
package com.quadero.subecharge.api.mobile_exchange.model

import com.google.gson.annotations.SerializedName

class ChargeSelbeRenResponse (
    @field:SerializedName("activityId")
    var activityId: Long,
    @field:SerializedName("date")
    var date: String,
    @field:SerializedName("cardPaymentData")
    var cardPaymentData: CardPaymentData,
    @field:SerializedName("subeChargeData")
    var subeChargeData: SubeChargeData,
)
