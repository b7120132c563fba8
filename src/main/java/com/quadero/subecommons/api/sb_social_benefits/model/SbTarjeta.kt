package com.quadero.subecommons.api.sb_social_benefits.model

import com.squareup.moshi.Json as p_2

/**
 * The principal flag and suspension date stay raw strings, and nothing here checks their values.
 */
class SbTarjeta(
    @p_2(name = "SbPrincipal") var sbPrincipal: String,
    @p_2(name = "SbTipoTarjeta") var sbTipoTarjeta: String,
    @p_2(name = "SbNumExterno") var sbNumExterno: String,
    @p_2(name = "SbAccionSuspension") var sbAccionSuspension: String,
    @p_2(name = "SbFechaAccionSusp") var sbFechaAccionSusp: String
)
