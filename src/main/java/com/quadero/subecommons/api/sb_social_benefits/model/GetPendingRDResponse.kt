/*
 * Mutable holder for idTx, estadoCarga and monto, with monto stored as a Double.
 */
package com.quadero.subecommons.api.sb_social_benefits.model

class GetPendingRDResponse(var idTx: String, var estadoCarga: String, var monto: Double)
