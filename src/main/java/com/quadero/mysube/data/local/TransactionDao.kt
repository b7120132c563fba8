/*
 * Room access to cached card transactions. It inserts with replace, serves a PagingSource filtered
 * by serial suffix, reports the newest update time and clears the table.
 */
package com.quadero.mysube.data.local

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.quadero.mysube.data.model.Transaction

@Dao
interface TransactionDao {

    /**
     * REPLACE overwrites a stored row with the same key, so reloading a page does not duplicate
     * transactions.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(transactions: List<Transaction>)

    @Query("SELECT * FROM transactions WHERE cardSerialNumber LIKE '%'||:cardSerialNumber ")
    fun getCardTransactions(cardSerialNumber: String?): PagingSource<Int, Transaction>

    /**
     * Returns null when the table is empty, because there is no row to select.
     */
    @Query("SELECT updated_at FROM transactions ORDER BY updated_at DESC LIMIT 1")
    suspend fun getLastUpdate(): Long?

    @Query("DELETE FROM transactions")
    suspend fun deleteAll()
}
