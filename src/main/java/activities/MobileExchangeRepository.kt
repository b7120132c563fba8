package activities

import com.quadero.subecharge.api.mobile_exchange.model.PaymentCard
import com.quadero.subecharge.db.model.UserActivity
import app.logging.Logger2
import app.livedata.ApiResult as ApiError
import app.livedata.ApiSuccess
import app.livedata.Outcome
import app.livedata.SuccessResult
import app.storage2.ApiResponseMapper
import cards.CardsModule as AppDatabase
import java.math.BigDecimal
import payment.CreateTokenLambda
import payment.DeletePaymentCardLambda
import payment.DeleteSelbeRenLambda
import payment.GetActivitiesLambda
import payment.GetActivityLambda
import payment.GetPaymentCardsLambda
import payment.GetSubeCardsLambda
import payment.PaymentRepository
import payment.RechargeLambda
import payment.SaveSelbeRenLambda
import payment.UpdateSelbeRenLambda

/**
 * Every call runs one lambda through the same PaymentRepository. ApiSuccess becomes SuccessResult
 * and ApiError goes through mapResponse, so callers only ever see an Outcome.
 */
class MobileExchangeRepository(
    private val mobileExchangeApiDataSource: PaymentRepository
) : ApiResponseMapper() {

    /**
     * A null success value throws NullPointerException out of this function instead of becoming an
     * ApiError.
     */
    suspend fun createToken(id: Int, cardNumber: String, cvc: String)=
        when(val response = mobileExchangeApiDataSource.execute(CreateTokenLambda(id, cardNumber, cvc, mobileExchangeApiDataSource))){
            is ApiSuccess -> SuccessResult(response.value!!, null)
            is ApiError -> mapResponse(response)
        }

    suspend fun getPaymentCards(): Outcome<List<PaymentCard>> =
        when(val response = mobileExchangeApiDataSource.execute(GetSubeCardsLambda(mobileExchangeApiDataSource))){
            is ApiSuccess -> SuccessResult(response.value!!, null)
            is ApiError -> mapResponse(response)
        }

    suspend fun sendActivity(campaignId: Int, cardSerial: String, activityName: String)=
        when(val response = mobileExchangeApiDataSource.execute(SaveSelbeRenLambda(campaignId, cardSerial, activityName, mobileExchangeApiDataSource))){
            is ApiSuccess -> SuccessResult(Unit, null)
            is ApiError -> mapResponse(response)
        }

    suspend fun getActivities2(campaignId: Int?, cardSerial: String): Outcome<List<UserActivity>> {
        return when(val response = mobileExchangeApiDataSource.execute(GetActivitiesLambda(mobileExchangeApiDataSource, campaignId, cardSerial))){
            is ApiSuccess -> {
                val data = response.value!!.activities
                // The flag is forced to false before the insert, so cached rows and the returned
                // list never carry null.
                data.forEach{ if(it.isExpanded == null) it.isExpanded = false }

                // Cache failures are only logged. The caller still gets the fresh network list as
                // a success.
                try {
                    AppDatabase.activityDao.insert(data)
                    val activityIds = data.map { it.activityId }
                    AppDatabase.paymentCardDao.deleteNotIn(activityIds)
                } catch (e: Exception){
                    Logger2.error(e)
                }

                SuccessResult(data, null)
            }
            is ApiError -> mapResponse(response)
        }
    }

    suspend fun getActivity(activityId: Long) =
        when(val response = mobileExchangeApiDataSource.execute(GetActivityLambda(mobileExchangeApiDataSource, activityId))){
            is ApiSuccess -> SuccessResult(response.value!!, null)
            is ApiError -> mapResponse(response)
        }

    /**
     * The amount stays a BigDecimal end to end, so it is never rounded through floating point.
     */
    suspend fun chargeSelbeRen(serial: String, mount: BigDecimal, campaignId: Long, isPremium: Int, idPaymentToken: String, idMedioPago: Int) =
        when(val response = mobileExchangeApiDataSource.execute(RechargeLambda(mobileExchangeApiDataSource, serial, mount, campaignId, isPremium, idPaymentToken, idMedioPago))){
            is ApiSuccess -> {
                SuccessResult(response.value!!, null)
            }
            is ApiError -> mapResponse(response)
        }

    suspend fun checkPaymentToken(tokenId: Long)=
        when(val response = mobileExchangeApiDataSource.execute(DeletePaymentCardLambda(mobileExchangeApiDataSource, tokenId))){
            is ApiSuccess -> {
                // Success always yields true and the response body is ignored. A failed call comes
                // back through mapResponse, never as false.
                SuccessResult(true, null)
            }
            is ApiError -> mapResponse(response)
        }

    suspend fun removeCard(serial: String) =
        when(val response = mobileExchangeApiDataSource.execute(DeleteSelbeRenLambda(mobileExchangeApiDataSource, serial))){
            is ApiSuccess -> SuccessResult(Unit, null)
            is ApiError -> mapResponse(response)
        }

    suspend fun syncPaymentCards(): Outcome<List<PaymentCard>> {
        return when(val response = mobileExchangeApiDataSource.execute(GetPaymentCardsLambda(mobileExchangeApiDataSource))) {
            is ApiSuccess -> {
                val cards = response.value
                // The insert runs before deleteNotIn, so rows with the fetched ids are written
                // first and only the others are pruned. Any exception here, including a null list,
                // is logged and not rethrown.
                try {
                    AppDatabase.paymentCardDao.insert(cards!!)
                    val ids = cards.map { it.cardPaymentTokenId }
                    AppDatabase.paymentCardDao.deleteNotIn(ids)
                } catch (e: Exception){
                    Logger2.error(e)
                }
                SuccessResult(cards!!, null)
            }
            is ApiError -> mapResponse(response)
        }
    }

    suspend fun cancelActivity(campaignId: Int, cardSerial: String, activityName: String) =
        when(val response = mobileExchangeApiDataSource.execute(UpdateSelbeRenLambda(campaignId, cardSerial, activityName, mobileExchangeApiDataSource))){
            is ApiSuccess -> SuccessResult(Unit, null)
            is ApiError -> mapResponse(response)
        }
}
