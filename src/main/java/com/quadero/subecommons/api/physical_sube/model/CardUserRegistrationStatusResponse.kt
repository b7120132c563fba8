/*
 * Holds a user's status, beneficiary flag and cards, and looks up a card number by type; the
 * companion supplies the type strings.
 */
package com.quadero.subecommons.api.physical_sube.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
class CardUserRegistrationStatusResponse (var userStatus:UserStatus,
                                          var beneficiary:Boolean,
                                          @param:Json(name = "selbeRen") @field:Json(name = "selbeRen")
                                          var selbeRen:List<SelbeRen>
) {
    /**
     * The last card whose type matches wins, so duplicate types resolve to the later entry;
     * returns null when nothing matches.
     */
    fun getCardNumber(type:String):String? {
        var cardNumber:String? = null
        if (!selbeRen.isNullOrEmpty()) {
            selbeRen.forEach { card ->
                if (card?.type == type) {
                    cardNumber = card.cardNumber
                }
            }
        }
        return cardNumber
    }

    companion object {
        @JvmField
        val PHYSICAL = "FISICA"
        @JvmField
        val DIGITAL = "DIGITAL"
        @JvmField
        val NONE = "NONE"
    }
}
