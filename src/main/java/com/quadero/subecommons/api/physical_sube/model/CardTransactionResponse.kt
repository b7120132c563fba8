/*
 * One page of transactions together with the reported page count.
 */
package com.quadero.subecommons.api.physical_sube.model

import androidx.annotation.Keep

@Keep
data class CardTransactionResponse(
    val pagesQuantity:Int,
    val transactions: List<CardTransaction>
)
