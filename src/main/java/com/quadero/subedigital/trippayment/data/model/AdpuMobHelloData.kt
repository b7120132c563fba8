/*
 * Holds mobile hello fields: protocol version, key share with its length, and PSK index.
 */
package com.quadero.subedigital.trippayment.data.model

import androidx.annotation.Keep
import apdu.ApduData

@Keep
data class AdpuMobHelloData(
    var protocolVersion: Int,
    var keyShareLEN: Int,
    var mobKeyShare: ByteArray,
    var pskIndex: Int
): ApduData() {
}
