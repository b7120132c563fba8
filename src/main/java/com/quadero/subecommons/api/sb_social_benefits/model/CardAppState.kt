/*
 * Mutable record of one card application; CardAppStateResponse counts a cardAppState of 0 as
 * active and any other value as a pending benefit.
 */
package com.quadero.subecommons.api.sb_social_benefits.model

class CardAppState(
    var appDescription: String,
    var appDescriptionShort: String,
    var cardAppDesc: String,
    var cardAppEffectiveDate: String,
    var cardAppState: Int,
    var cardDateExpiration: String,
    var detailedReturnCode: Int,
    var detalleError: String,
    var jurisdiccion: String,
    var returnCode: Int,
    var tipoATS: String
)
