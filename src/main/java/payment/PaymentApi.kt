package payment

import retrofit2.Response as L_2

import retrofit2.http.Body as a_2
import retrofit2.http.DELETE as b_2
import retrofit2.http.GET as f_2
import retrofit2.http.Headers as k_2
import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2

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
    @f_2("v1/activities")
    suspend fun getActivities(
        @t_2("registryQty") registryQty: Int?,
        @t_2("sinceDate") sinceDate: String?
    ): L_2<GetActivitiesResponse>

    //GET AN ACTIVITY BY ID
    @f_2("v1/activities/{activityId}")
    suspend fun getActivity(
        @s_2("activityId") activityId: Long
    ): L_2<GetActivityResponse>

    //GET ALL SUBE CARDS
    @f_2("v1/sube/cards")
    suspend fun getSubeCards(
    ): L_2<List<SelbeRen>>

    //SAVE SUBE CARD (ADD A NEW SUBE CARD)
    @k_2("Accept:application/json", "Content-Type:application/json;")
    @o_2("v1/sube/cards")
    suspend fun saveSelbeRen(
        @a_2 request: SaveCardRequest
    ): L_2<ResponseBody>

    //UPDATE SUBE CARD
    @k_2("Accept:application/json", "Content-Type:application/json;")
    @p_2("v1/sube/cards")
    suspend fun updateSelbeRen(
        @a_2 request: SaveCardRequest
    ): L_2<ResponseBody>

    //DELETE SUBE CARD
    @b_2("v1/sube/cards/{externalCardSerialNumber}")
    suspend fun deleteSelbeRen(
        @s_2("externalCardSerialNumber") externalCardSerialNumber: String,
    ): L_2<ResponseBody>

    //CHARGE SUBE CARD
    @k_2("Accept:application/json", "Content-Type:application/json;")
    @o_2("v1/sube/charge")
    suspend fun chargeSelbeRen(
        @a_2 request: RechargeRequest
    ): L_2<ChargeSelbeRenResponse>

    //CREATE PAYMENT TOKEN
    @k_2("Accept:application/json", "Content-Type:application/json;")
    @o_2("v1/payment/cards")
    suspend fun createToken(
        @a_2 request: CreateTokenRequest
    ): L_2<CreateTokenResponse>

    //GET PAYMENT CARDS
    @f_2("v1/payment/cards")
    suspend fun getPaymentCards(
    ): L_2<List<PaymentCard>>

    //DELETE A PAYMENT CARD
    @b_2("v1/payment/cards/{cardPaymentTokenId}")
    suspend fun deletePaymentCard(
        @s_2("cardPaymentTokenId") cardPaymentTokenId: Long,
    ): L_2<ResponseBody>

    //endregion
}
