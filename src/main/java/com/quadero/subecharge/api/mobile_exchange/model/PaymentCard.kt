/*
 * Persists a payment card as a Room entity, with brand and type optional.
 */
package com.quadero.subecharge.api.mobile_exchange.model

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * cardPaymentTokenId alone identifies each stored row.
 */
@Keep
@Entity(
    primaryKeys = ["cardPaymentTokenId"]
)
data class PaymentCard (
    var pan: String,
    var status: String,
    var cardPaymentTokenId: Long,
    var cardPaymentBrand: String?,
    var cardPaymentType: String?,
) {
}
