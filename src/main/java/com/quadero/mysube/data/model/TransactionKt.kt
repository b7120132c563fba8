/*
 * Converts API CardTransaction objects into Room Transaction rows, either one at a time or as a
 * whole list.
 */
@file:JvmName("TransactionKt")

package com.quadero.mysube.data.model

import com.quadero.subecommons.api.physical_sube.model.CardTransaction

/**
 * createdAt and updatedAt come from the clock at conversion time, not from the source. Two
 * separate calls mean they can differ by a millisecond. isExpanded keeps its default of false.
 */
fun CardTransaction.toTransaction(): Transaction {
    return Transaction(
        cardSerialNumber = cardSerialNumber,
        sgc = sgc,
        ptc = ptc,
        recordType = recordType,
        operationCode = operationCode,
        dateTime = dateTime,
        lineDescription = lineDescription,
        transactionDescription = transactionDescription,
        placeDescription = placeDescription,
        branchDescription = branchDescription,
        efectiveAmount = effectiveAmount,
        purseBalance = purseBalance,
        discount = discount,
        itgDiscount = itgDiscount,
        applicationId = applicationId,
        createdAt = System.currentTimeMillis(),
        updatedAt = System.currentTimeMillis()
    )
}

/**
 * Keeps the input order; an empty input gives an empty list.
 */
fun List<CardTransaction>.toTransactionList(): List<Transaction> {
    val transactionList = mutableListOf<Transaction>()
    forEach {
        transactionList.add(it.toTransaction())
    }
    return transactionList
}
