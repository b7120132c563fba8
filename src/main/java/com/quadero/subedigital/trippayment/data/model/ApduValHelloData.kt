/*
 * Mixes Int, Boolean and byte-array fields; in equals, only valKeyShare is compared by reference.
 */
package com.quadero.subedigital.trippayment.data.model

import androidx.annotation.Keep
import uo.a_2

@Keep
data class ApduValHelloData(
    var protocolVersion: Int,
    var keyShareLen: Int,
    var valKeyShare: ByteArray,
    var valFinishedSuccess: Boolean
) : a_2()
