/*
 * Carries payment card details mapped by Gson. Every field is nullable, so callers must handle any
 * of them being missing.
 */
package com.quadero.subecharge.api.mobile_exchange.model

import com.google.gson.annotations.SerializedName

class CardPaymentData (
    @field:SerializedName("pan")
    var pan: String?,
    @field:SerializedName("type")
    var type: String?,
    @field:SerializedName("brand")
    var brand: String?,
    @field:SerializedName("formToken")
    var formToken: String?,
)
