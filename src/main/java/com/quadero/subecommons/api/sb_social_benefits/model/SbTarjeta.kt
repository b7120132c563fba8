/*
 * One card entry in SbPersonResponse's SbTarjeta list; Moshi binds each JSON key to a String var,
 * so flags and dates stay raw text.
 */
package com.quadero.subecommons.api.sb_social_benefits.model

import com.squareup.moshi.Json

class SbTarjeta(
    @Json(name = "SbPrincipal") var sbPrincipal: String,
    @Json(name = "SbTipoTarjeta") var sbTipoTarjeta: String,
    @Json(name = "SbNumExterno") var sbNumExterno: String,
    @Json(name = "SbAccionSuspension") var sbAccionSuspension: String,
    @Json(name = "SbFechaAccionSusp") var sbFechaAccionSusp: String
)
