/*
 * Immutable record of one card transaction listed in CardTransactionResponse. Every field is
 * non-null except itgDiscount, and the amounts, balance and discount are doubles.
 */
package com.quadero.subecommons.api.physical_sube.model

import androidx.annotation.Keep

@Keep
data class CardTransaction(
    val cardSerialNumber: String,
    val sgc: Long,
    val ptc: Long,
    val recordType: Int,
    val operationCode: Int,
    val dateTime: String,
    val lineDescription: String,
    val transactionDescription: String,
    val placeDescription: String,
    val branchDescription: String,
    val effectiveAmount: Double,
    val purseBalance: Double,
    val discount: Double,
    val itgDiscount: String?,
    val applicationId:Int,
)
