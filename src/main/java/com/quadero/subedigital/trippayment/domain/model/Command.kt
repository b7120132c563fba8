/*
 * Names command kinds as enum constants, HS0C_OPEN_CHANNEL through AD3R_VALTRXRESULTACK, plus
 * error-detail and unknown-or-unexpected fallbacks.
 */
package com.quadero.subedigital.trippayment.domain.model

import androidx.annotation.Keep

@Keep
enum class Command {
    HS0C_OPEN_CHANNEL,

    HS1C_MOBHELLO,

    HS1R_VALHELLO,

    AD1C_MOBILEIDENTIFICATION,

    AD1R_VALTRXINIT,

    AD2C_MOBTRXINIT,

    AD2R_VALTRXRESULT,

    AD3C_MOBTRXACK,

    AD3R_VALTRXRESULTACK,

    RESPONSE_ERROR_DETAIL,

    UNKNOWN_OR_UNEXPECTED_COMMAND,
}
