package com.quadero.subecharge.api.mobile_exchange.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so callers must handle any of them being absent.
 */
class CardPaymentData (
    @field:b_2("pan")
    var pan: String?,
    @field:b_2("type")
    var type: String?,
    @field:b_2("brand")
    var brand: String?,
    @field:b_2("formToken")
    var formToken: String?,
)
