package com.quadero.subecommons.api.sb_social_benefits.model

import com.squareup.moshi.Json as p_2

/**
 * Only sbMensajeAnses carries p_2, and the other properties keep capitalized Kotlin names.
 */
class SbDatosAnses(
    var SbCuilAnses: String,
    var SbAtributoSocialAnses: String,
    var SbCodigoTransAnses: String,
    @p_2(name = "SbMensajeAnses") var sbMensajeAnses: String
)
