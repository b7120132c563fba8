package payment

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import com.quadero.subecharge.api.mobile_exchange.model.ChargeSelbeRenResponse
import com.quadero.subecharge.api.mobile_exchange.model.CreateTokenRequest
import com.quadero.subecharge.api.mobile_exchange.model.CreateTokenResponse
import com.quadero.subecharge.api.mobile_exchange.model.GetActivitiesResponse
import com.quadero.subecharge.api.mobile_exchange.model.GetActivityResponse
import com.quadero.subecharge.api.mobile_exchange.model.PaymentCard
import com.quadero.subecharge.api.mobile_exchange.model.RechargeRequest
import com.quadero.subecharge.api.mobile_exchange.model.SaveCardRequest
import com.quadero.subecharge.api.mobile_exchange.model.SelbeRen

import okhttp3.ResponseBody

/**
 * Each braced name in a path must match the name given to its parameter's annotation. saveSelbeRen
 * and updateSelbeRen share one path and request type and differ only in their annotation.
 * createToken and getPaymentCards also share one path. Endpoints typed with ResponseBody return
 * the raw body with no model. registryQty and sinceDate are nullable. Card serial numbers are
 * Strings, while activity and payment token ids are Longs.
 */
interface PaymentApi {

    //region Endpoints

    //GET ACTIVITIES
    @GET("v1/activities")
    suspend fun getActivities(
        @Query("registryQty") registryQty: Int?,
        @Query("sinceDate") sinceDate: String?
    ): Response<GetActivitiesResponse>

    //GET AN ACTIVITY BY ID
    @GET("v1/activities/{activityId}")
    suspend fun getActivity(
        @Path("activityId") activityId: Long
    ): Response<GetActivityResponse>

    //GET ALL SUBE CARDS
    @GET("v1/sube/cards")
    suspend fun getSubeCards(
    ): Response<List<SelbeRen>>

    //SAVE SUBE CARD (ADD A NEW SUBE CARD)
    @Headers("Accept:application/json", "Content-Type:application/json;")
    @POST("v1/sube/cards")
    suspend fun saveSelbeRen(
        @Body request: SaveCardRequest
    ): Response<ResponseBody>

    //UPDATE SUBE CARD
    @Headers("Accept:application/json", "Content-Type:application/json;")
    @PUT("v1/sube/cards")
    suspend fun updateSelbeRen(
        @Body request: SaveCardRequest
    ): Response<ResponseBody>

    //DELETE SUBE CARD
    @DELETE("v1/sube/cards/{externalCardSerialNumber}")
    suspend fun deleteSelbeRen(
        @Path("externalCardSerialNumber") externalCardSerialNumber: String,
    ): Response<ResponseBody>

    //CHARGE SUBE CARD
    @Headers("Accept:application/json", "Content-Type:application/json;")
    @POST("v1/sube/charge")
    suspend fun chargeSelbeRen(
        @Body request: RechargeRequest
    ): Response<ChargeSelbeRenResponse>

    //CREATE PAYMENT TOKEN
    @Headers("Accept:application/json", "Content-Type:application/json;")
    @POST("v1/payment/cards")
    suspend fun createToken(
        @Body request: CreateTokenRequest
    ): Response<CreateTokenResponse>

    //GET PAYMENT CARDS
    @GET("v1/payment/cards")
    suspend fun getPaymentCards(
    ): Response<List<PaymentCard>>

    //DELETE A PAYMENT CARD
    @DELETE("v1/payment/cards/{cardPaymentTokenId}")
    suspend fun deletePaymentCard(
        @Path("cardPaymentTokenId") cardPaymentTokenId: Long,
    ): Response<ResponseBody>

    //endregion
}
