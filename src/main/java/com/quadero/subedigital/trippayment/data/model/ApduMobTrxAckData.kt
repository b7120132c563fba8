/*
 * Carries the transaction acknowledgement as raw byte arrays: command, result code and padding.
 */
package com.quadero.subedigital.trippayment.data.model

import androidx.annotation.Keep
import apdu.ApduData

@Keep
data class ApduMobTrxAckData(
    var command: ByteArray,
    var resultCode: ByteArray,
    var padding: ByteArray
): ApduData()
