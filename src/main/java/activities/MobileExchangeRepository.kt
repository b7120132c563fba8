/*
 * Wraps each PaymentRepository call in a RepositoryResult: an ApiSuccess becomes a SuccessResult
 * whose second argument is null, and an ApiResult goes to the inherited mapResponse. The activity
 * and payment-card fetches also mirror the returned list into DAOs on AppDatabase. They insert
 * every item, then delete rows whose id is missing from that list. Database failures are only
 * logged and never change the returned result.
 */
package activities

import com.quadero.subecharge.api.mobile_exchange.model.PaymentCard
import com.quadero.subecharge.db.model.UserActivity
import app.logging.Logger2
import app.livedata.ApiResult as ApiError
import app.livedata.ApiSuccess
import app.livedata.RepositoryResult as Outcome
import app.livedata.SuccessResult
import app.storage2.ApiResponseMapper
import cards.CardsModule as AppDatabase
import java.math.BigDecimal
import com.quadero.subecharge.api.mobile_exchange.model.SelbeRen
import payment.PaymentRepository
import payment.createTokenLambda
import payment.deletePaymentCardLambda
import payment.deleteSelbeRenLambda
import payment.getActivitiesLambda
import payment.getActivityLambda
import payment.getPaymentCardsLambda
import payment.getSubeCardsLambda
import payment.rechargeLambda
import payment.saveSelbeRenLambda
import payment.updateSelbeRenLambda

/**
 * Holds no state of its own, so each call is independent apart from the shared AppDatabase tables.
 */
class MobileExchangeRepository(
    private val mobileExchangeApiDataSource: PaymentRepository
) : ApiResponseMapper() {

    /**
     * The arguments are passed to createTokenLambda in a different order (cardNumber, cvc, id)
     * than this method takes them.
     */
    suspend fun createToken(id: Int, cardNumber: String, cvc: String)=
        when(val response = mobileExchangeApiDataSource.createTokenLambda(cardNumber, cvc, id)){
            is ApiSuccess -> SuccessResult(response.value!!, null)
            is ApiError -> mapResponse(response)
        }

    suspend fun getPaymentCards(): Outcome<List<SelbeRen>> =
        when(val response = mobileExchangeApiDataSource.getSubeCardsLambda()){
            is ApiSuccess -> SuccessResult(response.value!!, null)
            is ApiError -> mapResponse(response)
        }

    /**
     * On success the response body is dropped and Unit is returned.
     */
    suspend fun sendActivity(campaignId: Int, cardSerial: String, activityName: String)=
        when(val response = mobileExchangeApiDataSource.saveSelbeRenLambda(cardSerial, campaignId, activityName)){
            is ApiSuccess -> SuccessResult(Unit, null)
            is ApiError -> mapResponse(response)
        }

    suspend fun getActivities2(registries: Int?, date: String?): Outcome<List<UserActivity>> {
        return when(val response = mobileExchangeApiDataSource.getActivitiesLambda(registries, date)){
            is ApiSuccess -> {
                val data = response.value!!.activities
                // Replaces a null isExpanded with false before storing, so an activity arriving
                // with null is saved and returned as false, while true or false values are kept.
                data.forEach{ if(it.isExpanded == null) it.isExpanded = false }

                // Insert runs before deleteNotIn, so the table ends up holding the fetched
                // activities and no rows whose activityId is absent from this response.
                try {
                    AppDatabase.activityDao.insert(data)
                    val activityIds = data.map { it.activityId }
                    AppDatabase.activityDao.deleteNotIn(activityIds)
                } catch (e: Exception){
                    // The exception is swallowed here, so the caller still gets the fetched data
                    // even when the local copy was not updated.
                    Logger2.error(e)
                }

                SuccessResult(data, null)
            }
            is ApiError -> mapResponse(response)
        }
    }

    suspend fun getActivity(activityId: Long) =
        when(val response = mobileExchangeApiDataSource.getActivityLambda(activityId)){
            is ApiSuccess -> SuccessResult(response.value!!, null)
            is ApiError -> mapResponse(response)
        }

    /**
     * All six arguments are forwarded unchanged, and the response body becomes the success value.
     */
    suspend fun chargeSelbeRen(serial: String, mount: BigDecimal, campaignId: Long, isPremium: Int, idPaymentToken: String, idMedioPago: Int) =
        when(val response = mobileExchangeApiDataSource.rechargeLambda(serial, mount, campaignId, isPremium, idPaymentToken, idMedioPago)){
            is ApiSuccess -> {
                SuccessResult(response.value!!, null)
            }
            is ApiError -> mapResponse(response)
        }

    suspend fun checkPaymentToken(tokenId: Long)=
        when(val response = mobileExchangeApiDataSource.deletePaymentCardLambda(tokenId)){
            is ApiSuccess -> {
                // The success value is always true, whatever body the response carried.
                SuccessResult(true, null)
            }
            is ApiError -> mapResponse(response)
        }

    suspend fun removeCard(serial: String) =
        when(val response = mobileExchangeApiDataSource.deleteSelbeRenLambda(serial)){
            is ApiSuccess -> SuccessResult(Unit, null)
            is ApiError -> mapResponse(response)
        }

    suspend fun syncPaymentCards(): Outcome<List<PaymentCard>> {
        return when(val response = mobileExchangeApiDataSource.getPaymentCardsLambda()) {
            is ApiSuccess -> {
                val cards = response.value
                try {
                    // Same insert-then-prune order as getActivities2, keyed here by
                    // cardPaymentTokenId.
                    AppDatabase.paymentCardDao.insert(cards!!)
                    val ids = cards.map { it.cardPaymentTokenId }
                    AppDatabase.paymentCardDao.deleteNotIn(ids)
                } catch (e: Exception){
                    Logger2.error(e)
                }
                // The returned list is the same one passed to the DAO, whether or not the database
                // steps succeeded.
                SuccessResult(cards!!, null)
            }
            is ApiError -> mapResponse(response)
        }
    }

    /**
     * Mirrors sendActivity but calls updateSelbeRenLambda with the same argument order, returning
     * Unit on success.
     */
    suspend fun cancelActivity(campaignId: Int, cardSerial: String, activityName: String) =
        when(val response = mobileExchangeApiDataSource.updateSelbeRenLambda(cardSerial, campaignId, activityName)){
            is ApiSuccess -> SuccessResult(Unit, null)
            is ApiError -> mapResponse(response)
        }
}
