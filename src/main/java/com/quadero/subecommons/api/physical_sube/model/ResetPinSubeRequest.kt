package com.quadero.subecommons.api.physical_sube.model

import com.squareup.moshi.Json

/**
 * Each property carries Json on both the constructor parameter and the backing field, so the
 * req-prefixed names apply wherever they are read.
 */
class ResetPinSubeRequest (
    @param:Json(name = NRO_DOC_FIELD_VALUE) @field:Json(name = NRO_DOC_FIELD_VALUE) var nroDoc: String,
    @param:Json(name = ORIGEN_FIELD_VALUE) @field:Json(name = ORIGEN_FIELD_VALUE) var origen: String,
    @param:Json(name = SEXO_FIELD_VALUE) @field:Json(name = SEXO_FIELD_VALUE) var sexo: String,
    @param:Json(name = TIPO_DOC_FIELD_VALUE) @field:Json(name = TIPO_DOC_FIELD_VALUE) var TipoDoc: String
){
    /**
     * Annotation arguments must be compile-time constants, hence const.
     */
    companion object {
        const val NRO_DOC_FIELD_VALUE = "reqNroDoc"
        const val ORIGEN_FIELD_VALUE = "reqOrigen"
        const val SEXO_FIELD_VALUE = "reqSexo"
        const val TIPO_DOC_FIELD_VALUE = "reqTipoDoc"
    }

}
