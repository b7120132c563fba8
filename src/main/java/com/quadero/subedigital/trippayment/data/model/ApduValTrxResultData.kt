/*
 * Holds the byte fields of one APDU exchange (command, result code, updatedDraviTra, result data,
 * padding) as a BaseApduData subtype.
 */
package com.quadero.subedigital.trippayment.data.model

import androidx.annotation.Keep
import uo.BaseApduData

@Keep
data class ApduValTrxResultData(
    var command: ByteArray,
    var resultCode: ByteArray,
    var updatedDraviTra: ByteArray,
    var valTrxResultData: ByteArray,
    var padding: ByteArray
) : BaseApduData()
