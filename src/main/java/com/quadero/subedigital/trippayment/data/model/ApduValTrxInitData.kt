/*
 * Groups command, valTrxInitData and padding byte arrays; copy() shares these arrays instead of
 * cloning them.
 */
package com.quadero.subedigital.trippayment.data.model

import androidx.annotation.Keep
import uo.a_2

@Keep
data class ApduValTrxInitData(
    var command: ByteArray,
    var valTrxInitData: ByteArray,
    var padding: ByteArray
) : a_2()
