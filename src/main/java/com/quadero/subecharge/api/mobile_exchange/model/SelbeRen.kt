/*
 * Describes a card both as a JSON object mapped by Gson and as a Room entity that extends Card;
 * alias is the only field declared nullable.
 */
package com.quadero.subecharge.api.mobile_exchange.model

import com.google.gson.annotations.SerializedName

import androidx.room.Entity

/**
 * Room identifies each row by the serial number alone, so two cards with the same
 * externalCardSerialNumber map to one row.
 */
@Entity (primaryKeys = ["externalCardSerialNumber"])
class SelbeRen(
    @field:SerializedName (value = "alias")
    var alias: String?,

    @field:SerializedName (value = "codeCardDesign")
    var codeCardDesign: Int,

    @field:SerializedName (value = "cardType")
    var cardType: String,

    @field:SerializedName (value = "externalCardSerialNumber")
    var externalCardSerialNumber: String
): Card() {

    // Each constant's value is exactly its own name.
    companion object {
        const val TARJETA_FISICA_PROPIA = "TARJETA_FISICA_PROPIA"
        const val TARJETA_DIGITAL_PROPIA = "TARJETA_DIGITAL_PROPIA"
    }
}
