package com.quadero.subecharge.api.mobile_exchange.model

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Request body for saving a card; each key is given explicitly by JsonFieldName.
 */
class SaveCardRequest (
    @field:JsonFieldName(value = "alias")
    var alias: String,

    @field:JsonFieldName(value = "codeCardDesign")
    var codeCardDesign: Int,

    @field:JsonFieldName(value = "externalCardSerialNumber")
    var externalCardSerialNumber: String
)
