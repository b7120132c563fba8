/*
 * Wraps SUBE card API calls and a social-benefits lookup into RepositoryResult values, and keeps
 * the user's stored physical card status and card type in step with the server. Each API method
 * passes a call object to physicalSubeApiDataSource.execute. An ApiSuccess with a null value
 * becomes ErrorResult(EmptyError()), and an ApiError goes to the inherited mapResponse. Delete,
 * link, register and registration-status flows then call refreshCard, which builds a WithCard
 * status from balance and pending charges and saves it through subeUserInfo.
 * fetchRegistrationStatus also stores the list of available cards as JSON in preferences.
 */
package com.quadero.subecommons.data

import app.core.putPreference
import app.livedata.ApiResult as ApiError
import app.livedata.ApiSuccess
import app.livedata.EmptyError
import app.livedata.ErrorInfo
import app.livedata.ErrorResult
import app.livedata.RepositoryResult
import app.livedata.SuccessResult
import app.logging.Logger2
import app.storage2.ApiResponseMapper
import app.storage2.UserDatabase as UserSharedPreferencesManager
import com.google.gson.Gson
import com.quadero.subecommons.api.physical_sube.model.CardAndPinsRequest
import com.quadero.subecommons.api.physical_sube.model.DeleteCardRequest
import com.quadero.subecommons.api.physical_sube.model.DeletedCardResponse
import com.quadero.subecommons.api.physical_sube.model.MainCardRequest
import com.quadero.subecommons.api.physical_sube.model.RegisterNewCardUserRequest
import com.quadero.subecommons.api.physical_sube.model.UpdClaveSubeRequest
import com.quadero.subecommons.api.physical_sube.model.UserStatus
import sube.card.CardTransactionsCall
import sube.card.CardUserRegistrationStatusCall
import sube.card.CheckCardAvailabilityCall
import sube.card.DeleteCardCall
import sube.card.LinkNewCardCall
import sube.card.MainCardCall
import sube.card.RegisterCardUserCall
import sube.card.SubeRepository
import sube.card.UpdateClaveCall
import kotlin.math.roundToInt

/**
 * Extends ApiResponseMapper only for mapResponse, which each ApiError branch uses to produce the
 * method's own result type.
 */
class PhysicalSelbeRenRepository(
    private val sbSocialBenefitsRepository: SocialBenefitsRepository,
    private val physicalSubeApiDataSource: SubeRepository,
    val subeUserInfo: SubeUserInfo
) : ApiResponseMapper() {

    /**
     * Same flow object that subeUserInfo holds, not a copy. This class never emits to it directly.
     */
    val cardStatusStore = subeUserInfo.combinedStatusFlow
    /**
     * fetchRegistrationStatus is the only method here that emits to this flow.
     */
    val cardTypeStore = subeUserInfo.cardTypeFlow

    suspend fun checkAvailability(cardNumber: String): RepositoryResult<Boolean> =
        when (val response =
            physicalSubeApiDataSource.execute(CheckCardAvailabilityCall(physicalSubeApiDataSource, cardNumber))) {
            is ApiSuccess -> {
                // A success without a body is reported as EmptyError rather than as unavailable.
                val checkSelbeRenAvailabilityResponse =
                    response.value ?: return ErrorResult(EmptyError())
                SuccessResult(checkSelbeRenAvailabilityResponse.available)
            }
            is ApiError -> mapResponse(response)
        }

    suspend fun deleteCard(
        cardCode: String,
        cardNumber: String,
        userPin: String
    ): RepositoryResult<DeletedCardResponse> {
        // The card is identified by both cardCode in the call and cardNumber inside the body,
        // together with the user's PIN.
        val response = physicalSubeApiDataSource.execute(DeleteCardCall(physicalSubeApiDataSource,
            cardCode, DeleteCardRequest(pinSube = userPin, cardNumber = cardNumber)))
        return when (response) {
            is ApiSuccess -> {
                val deletedCardResponse = response.value ?: return ErrorResult(EmptyError())
                // Refreshes the main card named in the response. If it is null, refreshCard stores
                // NoCard(true). The refresh result is ignored, so a balance or pending-charges
                // failure does not turn this delete into an error.
                refreshCard(deletedCardResponse.mainCard)
                SuccessResult(deletedCardResponse)
            }
            is ApiError -> {
                Logger2.error("Error deleting card")
                mapResponse(response)
            }
        }
    }

    suspend fun fetchRegistrationStatus():
            RepositoryResult<Unit> =
        when (val response = physicalSubeApiDataSource.execute(CardUserRegistrationStatusCall(physicalSubeApiDataSource))) {
            is ApiSuccess -> {
                val userRegistrationStatusResponse =
                    response.value ?: return ErrorResult(EmptyError())
                // With an empty list, neither the stored card JSON nor cardTypeFlow is updated, so
                // earlier values stay.
                if (userRegistrationStatusResponse.selbeRen.isNotEmpty()) {
                    val selbeRen = userRegistrationStatusResponse.selbeRen
                    val userSharedPreferencesManager: UserSharedPreferencesManager =
                        subeUserInfo.userSharedPreferencesManager
                    val jsonMapper: Gson = subeUserInfo.jsonMapper

                    userSharedPreferencesManager.preferences.putPreference(
                        "SUBECOMMONS_AVAILABLE_SUBE_CARDS",
                        jsonMapper.toJson(selbeRen)
                    )
                    // Picks the type of the first card flagged as main; null entries are skipped
                    // by the safe call. Emits "NONE" when no card is main or its type is null.
                    subeUserInfo.cardTypeFlow.emit(
                        selbeRen.firstOrNull { it?.mainCard == true }?.type
                                ?: "NONE"
                    )
                }
                when(userRegistrationStatusResponse.userStatus){
                    // The refresh result becomes this method's result, so a balance error is
                    // returned as ErrorResult even though the card status was already saved. A
                    // null card number from the lookup stores NoCard(true).
                    UserStatus.REGISTERED -> refreshCard(userRegistrationStatusResponse.getCardNumber("FISICA"))
                    UserStatus.UNREGISTERED -> {
                        // Unregistered users get NoCard(false), while refreshCard uses
                        // NoCard(true) for a registered user without a card number.
                        subeUserInfo.savePhysicalCardStatus(PhysicalSelbeRenStatus.NoCard(false))
                        SuccessResult(Unit)
                    }
                    UserStatus.PENDING_PUSH_NOTIFICATION -> {
                        subeUserInfo.savePhysicalCardStatus(PhysicalSelbeRenStatus.UpdatingAccount)
                        SuccessResult(Unit)
                    }
                }
            }
            is ApiError -> mapResponse(response)
        }

    suspend fun getBalance(cardNumber: String): RepositoryResult<PhysicalSelbeRenStatus.WithCard.PhysicalSelbeRenBalance?> =
        when (val response = physicalSubeApiDataSource.execute(CardTransactionsCall(physicalSubeApiDataSource, cardNumber))) {
            is ApiSuccess -> {
                // A null body is an error, but an empty transaction list is a success with a null
                // balance.
                val cardTransactionResponse = response.value ?: return ErrorResult(EmptyError())
                SuccessResult(
                    cardTransactionResponse.transactions.let { transactions ->
                        if (transactions.isNotEmpty()) {
                            // Only the first transaction is read. Its purse balance is scaled by
                            // 100 and rounded, so 12.3 becomes 1230. Its dateTime is kept with the
                            // amount.
                            PhysicalSelbeRenStatus.WithCard.PhysicalSelbeRenBalance(
                                (transactions[0].purseBalance * 100).roundToInt(),
                                transactions[0].dateTime
                            )
                        } else null
                    })
            }
            is ApiError -> mapResponse(response)
        }

    /**
     * Always returns a SuccessResult holding a WithCard for the number; failures travel in its
     * error field instead. Balance and pending charges are fetched one after the other. A field
     * whose fetch failed is left at the WithCard default.
     */
    private suspend fun fetchCardStatus(cardNumber: String) = getBalance(
        cardNumber
    ).let {
        val cardStatus = PhysicalSelbeRenStatus.WithCard(cardNumber)
        var error: ErrorInfo? = null
        when (it) {
            is SuccessResult -> {
                cardStatus.balance = it.value
            }
            is ErrorResult -> {
                error = it.repositoryError
            }
        }

        // Pending charges are requested even when the balance fetch failed, so a partial status
        // can still be built.
        getPendingCharges(cardNumber).let { pendingChargesResult ->
            when (pendingChargesResult) {
                is SuccessResult -> cardStatus.pendingCharges = pendingChargesResult.value
                // A pending charges error is recorded when no balance error was recorded
                is ErrorResult -> error = error ?: pendingChargesResult.repositoryError

            }
        }
        // Passing error here lets refreshCard save the partial status and still report the
        // failure.
        SuccessResult(
            cardStatus,
            error = error
        )
    }

    /**
     * A null number is treated as a registered user with no card, not as an error.
     */
    suspend fun refreshCard(cardNumber: String?): RepositoryResult<Unit> {
        if(cardNumber == null) {
            val card = PhysicalSelbeRenStatus.NoCard(true)
            subeUserInfo.savePhysicalCardStatus(card)
            return SuccessResult(Unit)
        }
        val result = fetchCardStatus(cardNumber)
        // The status is saved before the error is checked, so a failed fetch still replaces the
        // stored status with a WithCard for this number.
        subeUserInfo.savePhysicalCardStatus(result.value)
        val error = result.error
        return if (error == null) SuccessResult(Unit) else ErrorResult(error)
    }



    suspend fun getPendingCharges(cardNumber: String):RepositoryResult<PhysicalSelbeRenStatus.WithCard.PendingCharges> {
        return when(val result = sbSocialBenefitsRepository.fetchPendingRdSummary(cardNumber)){
            is SuccessResult -> {
                // The summary is destructured positionally, so its first component must be the
                // quantity and its second the amount.
                val (quantity, amount) = result.value
                SuccessResult(PhysicalSelbeRenStatus.WithCard.PendingCharges(quantity, amount))
            }
            is ErrorResult -> ErrorResult(result.repositoryError)
        }
    }

    suspend fun linkSelbeRen(cardAndPinsRequest: CardAndPinsRequest) : RepositoryResult<Boolean> {
        when (val response = physicalSubeApiDataSource.execute(LinkNewCardCall(physicalSubeApiDataSource, cardAndPinsRequest))) {
            is ApiSuccess -> {

                // Only physical cards trigger a refresh. The refresh result is ignored, so true is
                // returned even if loading the balance fails.
                if (cardAndPinsRequest.isPhysical) {
                    val cardNumber = cardAndPinsRequest.cardNumber
                    refreshCard(cardNumber)
                }
                return SuccessResult(true)
            }
            is ApiError   -> {
                Logger2.error("Error linking SUBE Card")
                return mapResponse(response)
            }
        }
    }

    suspend fun registerCardUser(registerNewCardUserRequest: RegisterNewCardUserRequest) : RepositoryResult<Boolean> {
        when (val response = physicalSubeApiDataSource.execute(RegisterCardUserCall(physicalSubeApiDataSource, registerNewCardUserRequest))) {
            is ApiSuccess -> {

                // Same rule as linking: refresh only for physical requests, and its outcome does
                // not affect the true result.
                if (registerNewCardUserRequest.isPhysical) {
                    val cardNumber = registerNewCardUserRequest.cardNumber
                    refreshCard(cardNumber)
                }
                return SuccessResult(true)
            }
            is ApiError   -> {
                Logger2.error("Error signing up to SUBE")
                return mapResponse(response)
            }
        }
    }

    suspend fun setMainCard(mainCardRequest: MainCardRequest) : RepositoryResult<Boolean> {
        when (val response = physicalSubeApiDataSource.execute(MainCardCall(physicalSubeApiDataSource, mainCardRequest))) {
            is ApiSuccess -> {
                // No refresh follows, so the stored status and cardTypeFlow keep their old main
                // card until another refresh or registration-status fetch.
                return SuccessResult(true)
            }
            is ApiError   -> {
                Logger2.error("Error seting main Card")
                return mapResponse(response)
            }
        }
    }

    suspend fun updateClaveSube( updClaveSubeRequest: UpdClaveSubeRequest) : RepositoryResult<Boolean> {
        when (val response = physicalSubeApiDataSource.execute(UpdateClaveCall(physicalSubeApiDataSource, updClaveSubeRequest))) {
            is ApiSuccess -> {
                // Success carries no data beyond true; nothing stored locally changes.
                return SuccessResult(true)
            }
            is ApiError   -> {
                Logger2.error("Error updating clave SUBE")
                return mapResponse(response)
            }
        }
    }

    suspend fun hasPendingCharges(): RepositoryResult<Boolean> {
        // Reads the stored status instead of asking the server which card is current.
        val current = subeUserInfo.loadPhysicalCardStatus()
        if(current is PhysicalSelbeRenStatus.WithCard) {
            val cardNumber = current.cardNumber
            return when(val result = getPendingCharges(cardNumber)) {
                is SuccessResult -> {
                    val (quantity, _) = result.value
                    // Only the count decides: zero pending items gives false whatever the amount.
                    SuccessResult(quantity > 0)
                }
                is ErrorResult -> ErrorResult(result.repositoryError)
            }
        }
        // Any stored status other than WithCard, including NoCard and UpdatingAccount, answers
        // false without a network call.
        return SuccessResult(false)
    }
}
