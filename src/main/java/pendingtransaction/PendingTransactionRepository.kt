package pendingtransaction

import app.livedata.ApiResult as ApiFailure
import app.livedata.ApiSuccess
import app.livedata.EmptyError
import app.livedata.ErrorResult
import app.livedata.RepositoryResult
import app.livedata.SuccessResult
import app.logging.Logger2
import app.storage2.ApiResponseMapper
import com.quadero.subedigital.common.data.model.SubeDigitalDataStorage
import com.quadero.subedigital.trippayment.data.api.transactiondata.model.AbtTransactionBase64Data
import com.quadero.subedigital.trippayment.data.api.transactiondata.model.TransactionResponse
import com.quadero.subedigital.trippayment.data.model.UDTransaction
import transactiondata.TransactionDataSource
import trippayment.PendingTransactionDao
import trips.TripsModule as DaoProvider
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PendingTransactionRepository(
    subeDigitalUserInfo: SubeDigitalDataStorage,
    val transactionDataSource: TransactionDataSource
) : ApiResponseMapper() {

    /**
     * The dao comes from DaoProvider rather than the constructor.
     */
    val pendingDao: PendingTransactionDao = DaoProvider.pendingTransactionsDao

    /**
     * Try to send a transaction to the backend.
     * A server failure also counts as success: the transaction is removed. A network failure keeps it stored to be retried.
     * @param transaction - the transaction to send.
     * @return a boolean, indicating if it succeeded to send the transaction. A true means it should be removed, false means we failed and it stays.
     */
    suspend fun trySendTransaction(transaction: UDTransaction): Boolean {
        // The base64 data passes through a string template, so a null value would be sent as the
        // text "null".
        val requestData = AbtTransactionBase64Data("${transaction.getBase64StringData()}")
        val result = transactionDataSource.sendPendingTransaction(requestData)
        // ApiSuccess and server failure remove the transaction and return true. Any other result,
        // network failure included, keeps it stored and returns false.
        when (result) {
            is ApiSuccess -> {
                val value: TransactionResponse? = result.value
                if (value != null) {
                    Logger2.verbose("TransactionReponse ${value}")
                    Logger2.verbose("CRC value ${value.crc32}")
                }
                removeTransaction(transaction)
            }
            is ApiFailure.ServerFailure -> {
                Logger2.error("Exception TrySendTransaction, transaccion borrada: $transaction ")
                removeTransaction(transaction)
            }
            else -> return false
        }
        return true
    }

    /**
     * Queues a trip's transaction and tries to send the queue, off the caller's thread (a payment at a
     * validator calls it from the card-emulation service).
     */
    fun sendPendingTransaction(transaction: UDTransaction) {
        CoroutineScope(Dispatchers.IO).launch {
            pendingDao.insert(transaction)
            trySendPendingTransactions()
        }
    }

    suspend fun removeTransaction(transaction: UDTransaction) {
        Logger2.verbose("removeTransaction: $transaction")
        // Deletion is by tgc, so a transaction without a tgc is not deleted even though the caller
        // treats it as sent.
        transaction.tgc?.let {
            pendingDao.deleteByTgc(it.toInt())
        }
    }

    /**
     * Try to send all pending transactions to the backend.
     */
    suspend fun trySendPendingTransactions(): RepositoryResult<Boolean> {
        // An empty store yields SuccessResult(false). True means every stored transaction was
        // sent.
        val transactionList: List<UDTransaction> = pendingDao.getAll()
        if (transactionList.isEmpty()) {
            return SuccessResult(false, null)
        }
        // Transactions are sent one at a time in list order. The first one not sent stops the loop
        // with ErrorResult(EmptyError()), so it and the later ones stay stored while the earlier
        // ones are already removed.
        for (transaction in transactionList) {
            Logger2.verbose("trySendPendingTransactionList: ${Date()} - pre couldTrySendTransaction: TGC = ${transaction.tgc}")
            val sent = trySendTransaction(transaction)
            Logger2.verbose("trySendPendingTransactionList: ${Date()} - sent = $sent : TGC = ${transaction.tgc}")
            if (!sent) {
                return ErrorResult(EmptyError())
            }
        }
        return SuccessResult(true, null)
    }
}
