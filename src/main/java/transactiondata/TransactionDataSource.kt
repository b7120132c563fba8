package transactiondata

import app.livedata.Outcome
import app.network.SafeApiCall
import com.quadero.subedigital.trippayment.data.api.transactiondata.model.AbtTransactionBase64Data
import com.quadero.subedigital.trippayment.data.api.transactiondata.model.TransactionResponse

/**
 * Sends one stored trip transaction (its bytes in Base64) to the processor.
 */
class TransactionDataSource(
    private val apiService: TransactionDataApi
) : SafeApiCall() {

    suspend fun sendPendingTransaction(data: AbtTransactionBase64Data): Outcome<TransactionResponse> =
        execute { apiService.sendTransaction(data) }
}
