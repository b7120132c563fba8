/*
 * Carries an error frame as raw byte arrays: error code and padding.
 */
package com.quadero.subedigital.trippayment.data.model

import androidx.annotation.Keep
import apdu.ApduData

@Keep
data class ApduErrorData(
    var errorCode: ByteArray,
    var padding: ByteArray
): ApduData()
