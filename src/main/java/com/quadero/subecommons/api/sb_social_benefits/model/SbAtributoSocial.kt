/*
 * Mutable record whose ten String fields carry Moshi names, while cardAppState is an Int bound
 * under its own Kotlin name.
 */
package com.quadero.subecommons.api.sb_social_benefits.model

import com.squareup.moshi.Json

/**
 * Only cardAppState lacks Json, and every other property gives Json a capitalized name.
 */
class SbAtributoSocial(
    var cardAppState: Int,
    @Json(name = "SbProvincia") var sbProvincia: String,
    @Json(name = "SbDescProvincia") var sbDescProvincia: String,
    @Json(name = "SbJurisdiccion") var sbJurisdiccion: String,
    @Json(name = "SbDescJurisdic") var sbDescJurisdic: String,
    @Json(name = "SbAtributoSocial") var sbAtributoSocial: String,
    @Json(name = "SbAplicationId") var sbAplicationId: String,
    @Json(name = "SbFechaVencimiento") var sbFechaVencimiento: String,
    @Json(name = "SbMotivoBeneficio") var sbMotivoBeneficio: String,
    @Json(name = "SbDescripcionAtsLong") var sbDescripcionAtsLong: String,
    @Json(name = "SbEstado") var sbEstado: String
) {

    companion object {
        /**
         * PENDING is an Int, so it fits cardAppState; it differs from CardAppStateResponse.ACTIVE,
         * which is 0.
         */
        const val PENDING = 1
        /**
         * SUSPENDED and ACTIVE are one-letter Strings, matching the type of sbEstado rather than
         * cardAppState.
         */
        const val SUSPENDED = "S"
        const val ACTIVE = "A"
    }
}
