/*
 * Request of dni, new key, nroTramite and sexo; all are non-null strings.
 */
package com.quadero.subecommons.api.physical_sube.model

class UpdPinSubeConNroTramiteRequest(
    var dni: String,
    var newKey: String,
    var nroTramite: String,
    var sexo: String
)
