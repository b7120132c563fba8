/*
 * Carries six read-only phone-state values, fixed at construction, that decide whether the
 * protocol may run; toString turns them into a framed multi-line block for debug logs.
 */
package com.quadero.subedigital.status.domain.model

import androidx.annotation.Keep

@Keep
/**
 * PreProtocolCheckValues
 *
 * Reune las variables de estado del telefono que podrian impedir que se
 * ejecute el protocolo.
 */
class PreProtocolCheckValues(
    val isUserLogedIn: Boolean ,
    val isScreenLocked: Boolean,
    val abtSecurityAllowUseWhenBlocked: Boolean,
    val isAppVisibiltyRequirementOk: Boolean,
    val isDravitraUsable: Boolean,
    val limiteDisponible: Int
) {
    override fun toString(): String {
        // Each value gets its own line after a label; the line labelled isHceServiceRequirementOK
        // shows isAppVisibiltyRequirementOk.
        var asXmlDebugString = " \n  \n ========================================================\n" +
                "             PreProtocolCheckValues.toString()           \n" +
                " ========================================================\n" +
                " isUserLogedIn                  = $isUserLogedIn\n" +
                " isScreenLocked                 = $isScreenLocked\n" +
                " abtSecurityAllowUseWhenBlocked = $abtSecurityAllowUseWhenBlocked\n" +
                " isHceServiceRequirementOK      = $isAppVisibiltyRequirementOk\n" +
                " isDravitraUsable              = $isDravitraUsable\n" +
                " limiteDisponible               = $limiteDisponible\n" +
                " ========================================================\n  \n \n"
       return asXmlDebugString
    }
}
