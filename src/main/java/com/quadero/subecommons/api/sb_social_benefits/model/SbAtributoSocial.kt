package com.quadero.subecommons.api.sb_social_benefits.model

import com.squareup.moshi.Json as p_2

/**
 * Only cardAppState lacks p_2, and every other property gives p_2 a capitalized name.
 */
class SbAtributoSocial(
    var cardAppState: Int,
    @p_2(name = "SbProvincia") var sbProvincia: String,
    @p_2(name = "SbDescProvincia") var sbDescProvincia: String,
    @p_2(name = "SbJurisdiccion") var sbJurisdiccion: String,
    @p_2(name = "SbDescJurisdic") var sbDescJurisdic: String,
    @p_2(name = "SbAtributoSocial") var sbAtributoSocial: String,
    @p_2(name = "SbAplicationId") var sbAplicationId: String,
    @p_2(name = "SbFechaVencimiento") var sbFechaVencimiento: String,
    @p_2(name = "SbMotivoBeneficio") var sbMotivoBeneficio: String,
    @p_2(name = "SbDescripcionAtsLong") var sbDescripcionAtsLong: String,
    @p_2(name = "SbEstado") var sbEstado: String
) {

    /**
     * PENDING is an Int, like cardAppState, while SUSPENDED and ACTIVE are one-letter Strings,
     * like sbEstado.
     */
    companion object {
        const val PENDING = 1
        const val SUSPENDED = "S"
        const val ACTIVE = "A"
    }
}
