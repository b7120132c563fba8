/*
 * Mutable request body pairing a card's alias and number with its two PINs and two flags.
 */
package com.quadero.subecommons.api.physical_sube.model

import androidx.annotation.Keep

@Keep
class CardAndPinsRequest(
        var alias:String,
        var cardNumber:String,
        var pin:String,
        var pinAnses:String,
        var isPhysical:Boolean,
        var isMainCard:Boolean
)
