/*
 * Declares the Retrofit endpoints for physical card operations; each call wrapper in this package
 * invokes one of these methods through SubeRepository.apiService. Most POST endpoints fix JSON
 * Accept and Content-Type headers, while the GET methods and cardUserRegistrationStatus set none
 * here. Methods returning Response keep HTTP error statuses inside the result, while
 * getCardTransactionsDirect returns the parsed body itself.
 */
package sube.card

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import com.quadero.subecommons.api.physical_sube.model.CardAndPinsRequest
import com.quadero.subecommons.api.physical_sube.model.CardTransactionResponse
import com.quadero.subecommons.api.physical_sube.model.CardUserRegistrationStatusRequest
import com.quadero.subecommons.api.physical_sube.model.CardUserRegistrationStatusResponse
import com.quadero.subecommons.api.physical_sube.model.CheckSelbeRenAvailabilityResponse
import com.quadero.subecommons.api.physical_sube.model.ComplaintPointRequest
import com.quadero.subecommons.api.physical_sube.model.DeleteCardRequest
import com.quadero.subecommons.api.physical_sube.model.DeletedCardResponse
import com.quadero.subecommons.api.physical_sube.model.MainCardRequest
import com.quadero.subecommons.api.physical_sube.model.RegisterNewCardUserRequest
import com.quadero.subecommons.api.physical_sube.model.SbCreaGestRespRegMsgDataRecordTypeShap
import com.quadero.subecommons.api.physical_sube.model.UpdClaveSubeRequest

interface SubeApi {

    @Headers("Accept:application/json", "Content-Type:application/json;")
    @POST("v3/updClaveSube")
    suspend fun updateClave(@Body request: UpdClaveSubeRequest): Response<Void>

    @Headers("Accept:application/json", "Content-Type:application/json;")
    @HTTP(method = "DELETE", path = "v2/deleteSelbeRen/{codigoBaja}", hasBody = true)
    suspend fun deleteCard(@Path("codigoBaja") code: String, @Body request: DeleteCardRequest): Response<DeletedCardResponse>

    @Headers("Accept:application/json", "Content-Type:application/json;")
    @POST("v3/registerNewCardUser")
    suspend fun registerNewCardUser(@Body request: RegisterNewCardUserRequest): Response<Void>

    /**
     * Retrofit URL-encodes the card number into the path segment.
     */
    @GET("v2/checkSelbeRenAvailability/{cardNumber}")
    suspend fun checkCardAvailability(
            @Path("cardNumber") cardNumber: String,): Response<CheckSelbeRenAvailabilityResponse>

    @Headers("Accept:application/json", "Content-Type:application/json;")
    @POST("v1/points/complaint")
    suspend fun complaintPoint(@Body request: ComplaintPointRequest): Response<SbCreaGestRespRegMsgDataRecordTypeShap>


    @Headers("Accept:application/json", "Content-Type:application/json;")
    @POST("v1/mainCard")
    suspend fun mainCard(@Body request: MainCardRequest): Response<Void>

    @Headers("Accept:application/json", "Content-Type:application/json;")
    @POST("v4/linkNewSubeCard")
    suspend fun linkNewCard(@Body request: CardAndPinsRequest): Response<Void>

    /**
     * Page size and number go out as query parameters; CardTransactionsCall asks for page size 1,
     * page number 0.
     */
    @GET("v2/card/getTransactions/{cardNumber}")
    suspend fun getCardTransactions(
            @Path("cardNumber") cardNumber: String,
            @Query("pageSize") pageSize: Int,
            @Query("pageNumber") pageNumber: Int,
    ): Response<CardTransactionResponse>

    /**
     * Same endpoint as getCardTransactions, but returns the body directly, so Retrofit throws
     * HttpException on a non-2xx status instead of returning it.
     */
    @GET("v2/card/getTransactions/{cardNumber}")
    suspend fun getCardTransactionsDirect(
        @Path("cardNumber") cardNumber: String,
        @Query("pageSize") pageSize: Int,
        @Query("pageNumber") pageNumber: Int,
    ): CardTransactionResponse

    /**
     * Carries no fixed headers, unlike the other POSTs; CardUserRegistrationStatusCall fills the
     * request with the token read from TokenStore.
     */
    @POST("v3/cardUserRegistrationStatus")
    suspend fun cardUserRegistrationStatus(
            @Body request: CardUserRegistrationStatusRequest,): Response<CardUserRegistrationStatusResponse>
}
