/*
 * Wraps a single mutable aid byte array; @Keep stops code shrinkers from removing it.
 */
package com.quadero.subedigital.trippayment.data.model

import androidx.annotation.Keep
import uo.a_2

@Keep
data class ApduOpenChannelData(
    var aid: ByteArray
) : a_2()
