/*
 * Holds one person's record from the social-benefits API. Moshi maps each PascalCase JSON key
 * named in @Json to the camelCase var with the same stem. Instances sit inside SbPersonResponse as
 * its SbDatosPersona entry.
 */
package com.quadero.subecommons.api.sb_social_benefits.model

import com.squareup.moshi.Json

/**
 * Every property is a non-null, mutable String, so dates, document numbers, phone numbers and
 * status values are kept as raw text, with no parsing or checks here.
 */
class SbDatosPersona(

    @Json(name = "SbRegistracion") var sbRegistracion: String,
    @Json(name = "SbPersonId") var sbPersonId: String,
    @Json(name = "SbTipoDocumento") var sbTipoDocumento: String,
    @Json(name = "SbNumDocumento") var sbNumDocumento: String,
    @Json(name = "SbSexo") var sbSexo: String,
    @Json(name = "SbNombre") var sbNombre: String,
    @Json(name = "SbApellido") var sbApellido: String,
    @Json(name = "SbFechaNacimiento") var sbFechaNacimiento: String,
    @Json(name = "SbFechaFallecimiento") var sbFechaFallecimiento: String,
    @Json(name = "SbCuil") var sbCuil: String,
    @Json(name = "SbMail") var sbMail: String,
    @Json(name = "SbTelCelular") var sbTelCelular: String,
    @Json(name = "SbTelParticular") var sbTelParticular: String,
    @Json(name = "SbMetodoVerif") var sbMetodoVerif: String,
    @Json(name = "SbUsuarioVerif") var sbUsuarioVerif: String,
    @Json(name = "SbFechaVerif") var sbFechaVerif: String,
    @Json(name = "SbEnvioInf") var sbEnvioInf: String,
    @Json(name = "SbEstadoTransaccion") var sbEstadoTransaccion: String,
    @Json(name = "SbMensajeAsociado") var sbMensajeAsociado: String
)
