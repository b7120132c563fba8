/*
 * Holds an overall transfer status string and a list of per-card AtsStatusDetail entries, plus
 * companion string constants for status values.
 */
package com.quadero.subecommons.api.sb_social_benefits.model

class AtsStatusResponse(var transferStatus: String, var statusDetail: List<AtsStatusDetail>) {

    companion object {
        /**
         * Candidate transferStatus values; the constructor accepts any String and does not check
         * it against them.
         */
        const val TRANSFER_STATUS_FINALIZED = "TRASPASO_FINALIZADO"
        const val TRANSFER_STATUS_PENDING = "TRASPASO_PENDIENTE"
        const val TRANSFER_STATUS_INCOMPLETE = "TRASPASO_INCOMPLETO"
        const val TRANSFER_STATUS_PENDING_FINALIZED = "TRASPASO_PENDIENTE_FINALIZADO"
        const val TRANSFER_STATUS_NOT_STARTED = "SIN_TRASPASO"
        const val TRANSFER_STATUS_STARTED = "TRAMITE_INICIADO"
        const val TRANSFER_STATUS_ERROR = "GET_ATS_STATUS_ERROR"

        /**
         * Names match BenefitState entries, but only NOBENEFICIARY_PENDING has a value equal to
         * its name.
         */
        const val BENEFICIARY = "ENABLED"
        const val BENEFICIARY_PENDING = "PENDING"
        const val NOBENEFICIARY = "DISABLED"
        const val NOBENEFICIARY_PENDING = "NOBENEFICIARY_PENDING"
    }
}
