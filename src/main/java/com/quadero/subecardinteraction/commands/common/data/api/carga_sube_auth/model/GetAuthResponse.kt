/*
 * Holds a document number and gender, both reassignable after construction.
 */
package com.quadero.subecardinteraction.commands.common.data.api.carga_sube_auth.model

import androidx.annotation.Keep

@Keep
data class GetAuthResponse(
    var documentNumber: Int,
    var gender: String
)
