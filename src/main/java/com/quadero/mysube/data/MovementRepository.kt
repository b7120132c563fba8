/*
 * Exposes a card's movements as paged data. The Room transaction table is the paging source, and
 * TransactionRemoteMediator fills it from SubeApi.
 */
package com.quadero.mysube.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import sube.card.SubeApi

import com.quadero.mysube.MySubeLibrary
import com.quadero.mysube.data.model.Transaction
import com.quadero.mysube.data.remote.TransactionRemoteMediator

class MovementRepository constructor(
    private val apiService: SubeApi
) {

    companion object {
        const val MOVEMENTS_PAGE_SIZE = 10
    }

    /**
     * Keeps the nine characters at indices 6 through 14. A null serial or one shorter than 15
     * characters gives null, and a 16-character serial keeps its seventh to fifteenth characters.
     */
    private fun getLogicalNumber(cardSerialNumber: String?): String? {
        cardSerialNumber?.let {
            if (it.isEmpty() || it.length < 15) return null
        }
        val logicalNumber = cardSerialNumber?.substring(6, 15)

        return logicalNumber
    }

    /**
     * The mediator gets the full card number, but the DAO query gets the derived logical number.
     * Paging calls the factory for each new source. A null logical number makes the LIKE pattern
     * null, so no rows match.
     */
    fun getTrxFromMediator(cardNumber: String): Flow<PagingData<Transaction>> {

        return Pager(
                config = PagingConfig(pageSize = MOVEMENTS_PAGE_SIZE),
                remoteMediator = TransactionRemoteMediator(
                    apiService,
                    cardNumber
                ),
                pagingSourceFactory = {
                    MySubeLibrary.transactionDao.getCardTransactions(
                        getLogicalNumber(
                            cardNumber
                        )
                    )
                }
            ).flow
    }
}
