package com.quadero.subecharge.api.mobile_exchange.model

import com.google.gson.annotations.SerializedName

/**
 * Request body for saving a card; each key is given explicitly by SerializedName.
 */
class SaveCardRequest (
    @field:SerializedName(value = "alias")
    var alias: String,

    @field:SerializedName(value = "codeCardDesign")
    var codeCardDesign: Int,

    @field:SerializedName(value = "externalCardSerialNumber")
    var externalCardSerialNumber: String
)
