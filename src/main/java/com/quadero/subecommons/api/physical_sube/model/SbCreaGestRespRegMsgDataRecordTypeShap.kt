/*
 * Response record of transaction state, associated message and a Long ticket number.
 */
package com.quadero.subecommons.api.physical_sube.model

class SbCreaGestRespRegMsgDataRecordTypeShap(
    var respEstadoTransaccion: String,
    var respMensajeAsociado: String,
    var respTicketNumber: Long
)
