/*
 * Holds a document number and a gender as two mutable fields, with no behavior.
 */
package com.quadero.subecardinteraction.commands.common.processing.data.api.carga_sube_auth.model

class GetAuthResponse(
    var documentNumber:Int,
    var gender: String
)
