/*
 * Status response with nullable document number and gender plus a registered-card flag.
 */
package com.quadero.subecommons.api.physical_sube.model

class SelbeRenStatusResponse(
    var documentNumber: String?,
    var gender: String?,
    var registeredCard: Boolean
)
