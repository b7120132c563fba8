package com.quadero.subecommons.api.sb_social_benefits.model

import com.squareup.moshi.Json

/**
 * Only sbMensajeAnses carries Json, and the other properties keep capitalized Kotlin names.
 */
class SbDatosAnses(
    var SbCuilAnses: String,
    var SbAtributoSocialAnses: String,
    var SbCodigoTransAnses: String,
    @Json(name = "SbMensajeAnses") var sbMensajeAnses: String
)
