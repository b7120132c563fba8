package com.quadero.subecharge.api.mobile_exchange.model

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * listActivityId alone lacks the b_2 annotation, and it may be null.
 */
@Keep
class GetActivityResponse (
    @field:b_2("activity")
    var activity: ActivityData,
    @field:b_2("subeChargeData")
    var subeChargeData: HistorySubeChargeData,
    @field:b_2("cardPaymentData")
    var cardPaymentData: CardPaymentData,
    var listActivityId: Long?,
) {
}
