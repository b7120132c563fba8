/*
 * Top-level reply that bundles one SbDatosAnses and one SbDatosPersona with lists of
 * SbAtributoSocial and SbTarjeta, all bound through Moshi @Json keys.
 */
package com.quadero.subecommons.api.sb_social_benefits.model

import com.squareup.moshi.Json

class SbPersonResponse(
    @Json(name = "SbDatosAnses") var sbDatosAnses: SbDatosAnses,
    @Json(name = "SbDatosPersona") var sbDatosPersona: SbDatosPersona,
    @Json(name = "SbAtributoSocial") var sbAtributoSocial: MutableList<SbAtributoSocial>,
    @Json(name = "SbTarjeta") var sbTarjeta: MutableList<SbTarjeta>
) {
    /**
     * Shared string codes; each constant's value equals its own name.
     */
    companion object {
        const val A = "A"
        const val CF1 = "CF1"
        const val CF2 = "CF2"
        const val CF3 = "CF3"
        const val CF4 = "CF4"
        const val D = "D"
        const val D27 = "D27"
        const val D29 = "D29"
    }
}
