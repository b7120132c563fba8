package com.quadero.subecommons.api.sb_social_benefits.model

import com.squareup.moshi.Json as p_2

/**
 * Every field is a non-null String, dates included, so no date format or empty value is checked
 * here. The annotation names repeat the field names with a capital first letter.
 */
class SbDatosPersona(

    @p_2(name = "SbRegistracion") var sbRegistracion: String,
    @p_2(name = "SbPersonId") var sbPersonId: String,
    @p_2(name = "SbTipoDocumento") var sbTipoDocumento: String,
    @p_2(name = "SbNumDocumento") var sbNumDocumento: String,
    @p_2(name = "SbSexo") var sbSexo: String,
    @p_2(name = "SbNombre") var sbNombre: String,
    @p_2(name = "SbApellido") var sbApellido: String,
    @p_2(name = "SbFechaNacimiento") var sbFechaNacimiento: String,
    @p_2(name = "SbFechaFallecimiento") var sbFechaFallecimiento: String,
    @p_2(name = "SbCuil") var sbCuil: String,
    @p_2(name = "SbMail") var sbMail: String,
    @p_2(name = "SbTelCelular") var sbTelCelular: String,
    @p_2(name = "SbTelParticular") var sbTelParticular: String,
    @p_2(name = "SbMetodoVerif") var sbMetodoVerif: String,
    @p_2(name = "SbUsuarioVerif") var sbUsuarioVerif: String,
    @p_2(name = "SbFechaVerif") var sbFechaVerif: String,
    @p_2(name = "SbEnvioInf") var sbEnvioInf: String,
    @p_2(name = "SbEstadoTransaccion") var sbEstadoTransaccion: String,
    @p_2(name = "SbMensajeAsociado") var sbMensajeAsociado: String
)
