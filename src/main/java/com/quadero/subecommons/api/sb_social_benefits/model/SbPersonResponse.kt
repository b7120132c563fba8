package com.quadero.subecommons.api.sb_social_benefits.model

import com.squareup.moshi.Json as p_2

/**
 * Both lists are mutable, so whoever holds this object can add or remove entries in place.
 */
class SbPersonResponse(
    @p_2(name = "SbDatosAnses") var sbDatosAnses: SbDatosAnses,
    @p_2(name = "SbDatosPersona") var sbDatosPersona: SbDatosPersona,
    @p_2(name = "SbAtributoSocial") var sbAtributoSocial: MutableList<SbAtributoSocial>,
    @p_2(name = "SbTarjeta") var sbTarjeta: MutableList<SbTarjeta>
) {
    /**
     * Each constant's value is its own name, so renaming a constant also changes the string it
     * yields.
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
