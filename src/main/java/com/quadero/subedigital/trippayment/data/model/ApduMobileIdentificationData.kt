/*
 * Carries six mutable byte-array fields; generated equals and hashCode compare these arrays by
 * reference, not by content.
 */
package com.quadero.subedigital.trippayment.data.model

import androidx.annotation.Keep
import uo.a_2

@Keep
data class ApduMobileIdentificationData(
    var command: ByteArray,
    var mobileFinished: ByteArray,
    var mobAppVersion: ByteArray,
    var user_Id: ByteArray,
    var wallet_Id: ByteArray,
    var hw_Id: ByteArray
) : a_2()
