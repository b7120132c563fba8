/*
 * Each load call fetches at most one server page and writes its movements, plus one remote key per
 * movement, into Room through MySubeLibrary's DAOs. An append picks its page from the stored key
 * of the last loaded item, so keys and movements must be written together for paging to continue.
 */
package com.quadero.mysube.data.remote

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.quadero.mysube.MySubeLibrary
import com.quadero.mysube.data.model.RemoteKey
import com.quadero.mysube.data.model.Transaction
import com.quadero.mysube.data.model.toTransactionList
import sube.card.SubeApi

/**
 * Pages the card's movements from `v2/card/getTransactions/{cardNumber}` (page numbers from 0) into Room. A refresh
 * starts again from the first page; each movement's remote key holds the pages before and after it.
 */
@OptIn(ExperimentalPagingApi::class)
class TransactionRemoteMediator(
    private val apiService: SubeApi,
    private val cardNumber: String
) : RemoteMediator<Int, Transaction>() {

    override suspend fun load(loadType: LoadType, state: PagingState<Int, Transaction>): MediatorResult {
        val page = when (loadType) {
            LoadType.REFRESH -> 0
            // The list only grows at its end, so a prepend never loads anything.
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> {
                val last = state.lastItemOrNull() ?: return MediatorResult.Success(endOfPaginationReached = true)
                // A missing key, or the null nextKey written for the last page, ends pagination
                // without a request.
                MySubeLibrary.remoteKeyDao.remoteKeysTransactionId(last.cardSerialNumber, last.sgc)?.nextKey
                    ?: return MediatorResult.Success(endOfPaginationReached = true)
            }
        }
        return try {
            val response = apiService.getCardTransactionsDirect(cardNumber, state.config.pageSize, page)
            // With pagesQuantity 3, page 2 gives 3 >= 3 and ends paging; a reply reporting 0 pages
            // ends it on page 0.
            val endOfPaginationReached = page + 1 >= response.pagesQuantity
            // Old rows are cleared only after the request returned, so a failed refresh keeps the
            // cached list.
            if (loadType == LoadType.REFRESH) {
                MySubeLibrary.remoteKeyDao.deleteAll()
                MySubeLibrary.transactionDao.deleteAll()
            }
            val transactions = response.transactions.toTransactionList()
            MySubeLibrary.remoteKeyDao.insertAll(transactions.map {
                // For page 1 of 3 this stores prevKey 0 and nextKey 2.
                RemoteKey(it.cardSerialNumber, it.sgc, if (page == 0) null else page - 1,
                    if (endOfPaginationReached) null else page + 1)
            })
            MySubeLibrary.transactionDao.insertAll(transactions)
            MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (e: Exception) {
            // Any exception from the request or from the DAO writes becomes a paging error result.
            MediatorResult.Error(e)
        }
    }
}
