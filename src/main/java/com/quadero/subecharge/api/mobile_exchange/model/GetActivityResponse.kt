package com.quadero.subecharge.api.mobile_exchange.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * listActivityId alone lacks the SerializedName annotation, and it may be null.
 */
@Keep
class GetActivityResponse (
    @field:SerializedName("activity")
    var activity: ActivityData,
    @field:SerializedName("subeChargeData")
    var subeChargeData: HistorySubeChargeData,
    @field:SerializedName("cardPaymentData")
    var cardPaymentData: CardPaymentData,
    var listActivityId: Long?,
) {
}
