/*
 * Holds four byte arrays; confirmedTransactionLEN is stored separately, so the class never derives
 * it from confirmedTransaction.
 */
package com.quadero.subedigital.trippayment.data.model

import androidx.annotation.Keep
import uo.a_2

@Keep
data class ApduValTrxResultAckDataV3(
    var command: ByteArray,
    var confirmedTransactionLEN: ByteArray,
    var confirmedTransaction: ByteArray,
    var padding: ByteArray
) : a_2()
