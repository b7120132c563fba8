package com.quadero.subedigital.status.domain.model

import androidx.annotation.Keep

/**
 * Un locus minimo para que la app sepa cual fue el codigo de error que el sistema captuto.
 */
@Keep
enum class LastError(val code: Int){
    SUCCESS(0),
    ERROR_ADPU_SIZE_LESS_THAN_2_BYTES(1),
    ERROR_ADPU_PLAIN_LEN_ERROR(2),
    /**
     * The codes are not contiguous: 3 is unused, 99 is the generic APDU error and 101 the trip
     * token case.
     */
    ERROR_ADPU_SELECT_AID_WRONG_LE(4),
    ERROR_ADPU_SELECT_AID_WRONG_ID(5),
    ERROR_ADPU_PLAIN_CRC_ERROR(6),
    ERROR_APDU_CIPHER_WRONG_LENGHT(7),
    ERROR_APDU_CIPHER_CRC_ERROR(8),
    ERROR_APDU_ERROR_GENERIC(99),
    ERROR_TRIP_TOKEN_UNAVAILABLE(101),
}
