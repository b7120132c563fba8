/*
 * Retrofit generates the implementation, and the call suspends until the reply arrives.
 */
package transactiondata

import com.quadero.subedigital.trippayment.data.api.transactiondata.model.AbtTransactionBase64Data
import com.quadero.subedigital.trippayment.data.api.transactiondata.model.TransactionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The abt-processor endpoint that receives the trip transactions stored on the phone.
 */
interface TransactionDataApi {
    @Headers(
        "Accept:application/json",
        "Content-Type:application/json;"
    )
    /**
     * The path is relative to the Retrofit client's base URL; because the return type is Response,
     * replies that are not 2xx come back without an exception, so callers check the status and
     * body themselves.
     */
    @POST("transaction")
    suspend fun sendTransaction(@Body requestBody: AbtTransactionBase64Data): Response<TransactionResponse>
}
