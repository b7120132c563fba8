/*
 * Response model with an optional status text and an optional crc32 number, kept intact by @Keep.
 */
package com.quadero.subedigital.trippayment.data.api.transactiondata.model

import androidx.annotation.Keep

@Keep
class TransactionResponse (
    val status:String?,
    val crc32: Long?
)
