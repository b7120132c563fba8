/*
 * Mirrors the three-array layout of ApduValTrxInitData, with resultCode between command and
 * padding.
 */
package com.quadero.subedigital.trippayment.data.model

import androidx.annotation.Keep
import uo.a_2

@Keep
data class ApduValTrxResultAckData(
    var command: ByteArray,
    var resultCode: ByteArray,
    var padding: ByteArray
) : a_2()
