package trippayment

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quadero.subedigital.trippayment.data.model.UDTransaction

/** Offline trip transactions that wait to be sent to the processor (table pendingTransactions). */
@Dao
interface PendingTransactionDao {

    @Query("SELECT * FROM pendingTransactions")
    suspend fun getAll(): List<UDTransaction>

    @Query("DELETE FROM pendingTransactions WHERE tgc = :tgc")
    suspend fun deleteByTgc(tgc: Int)

    /** A trip's transaction, in place of the one of the same trip (tgc) not yet sent. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(transaction: UDTransaction)

    @Delete
    suspend fun delete(transaction: UDTransaction)
}
