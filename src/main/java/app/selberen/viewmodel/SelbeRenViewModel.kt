/*
 * Holds the screen state for SUBE cards, payment cards, card linking and charging as LiveData that
 * views observe. Each public action posts a loading resource where it has one, then hands a
 * repository call to callRepositoryMethod2. The success callback posts SUCCESS with the result,
 * and the error callback posts ERROR with neither data nor message, so error details never reach
 * observers. Two flows collected from init keep the physical card status and the digital data
 * current for the ViewModel's whole lifetime. AmountFormatter converts amount strings between
 * their grouped and plain digit forms.
 */
package app.selberen.viewmodel

import activities.MobileExchangeRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cards.CachedCardsLoader
import app.cards.SelbeRenSyncer
import app.livedata.SingleEventLiveData
import app.paymentcards.CardsLoader
import app.paymentcards.PaymentCardSync
import app.resource.NssaResource
import app.resource.ResourceStatus
import app.storage2.ValueResult as ApiResult
import appupdate.BaseAuthViewModel
import com.quadero.subecharge.api.mobile_exchange.model.ChargeSelbeRenResponse
import com.quadero.subecharge.api.mobile_exchange.model.PaymentCard
import com.quadero.subecharge.api.mobile_exchange.model.SelbeRen
import com.quadero.subecommons.data.PhysicalSelbeRenRepository
import com.quadero.subecommons.data.PhysicalSelbeRenStatus
import com.quadero.subedigital.common.data.model.SubeDigitalData
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlinx.coroutines.launch
import draviTra.DraviTraRepository

/**
 * subePayRepository must stay public because the lambda classes in this package reach it through
 * the ViewModel.
 */
class SelbeRenViewModel(
    val subePayRepository: MobileExchangeRepository,
    val subeCardsUseCase: SelbeRenSyncer,
    val paymentCardsUseCase: PaymentCardSync,
    val paymentCardActionUseCase: CardsLoader?,
    private val getLocalSelbeRenDataUseCase: CachedCardsLoader,
    private val subeDigitalDataRepository: DraviTraRepository,
    private val physicalSelbeRenRepository: PhysicalSelbeRenRepository
) : BaseAuthViewModel() {
    /**
     * In this class only the init collector writes this value, and always as SUCCESS, so it never
     * reports loading or error.
     */
    val physicalCardStatus = MutableLiveData<NssaResource<PhysicalSelbeRenStatus, Void?>>()
    val subeCards: SingleEventLiveData<NssaResource<List<SelbeRen>, String?>> = SingleEventLiveData()
    /**
     * loadSubeCards fills this from the cached loader while subeCards gets the synced list. This
     * one never receives a loading state.
     */
    val subeCardsSnapshot = SingleEventLiveData<NssaResource<List<SelbeRen>, String?>>()
    val cardOperationState: SingleEventLiveData<NssaResource<Void?, String?>> = SingleEventLiveData()
    val cardLinkState = SingleEventLiveData<NssaResource<Void?, String?>>()
    val chargeResult = SingleEventLiveData<NssaResource<ChargeSelbeRenResponse, String?>>()
    val paymentCards: SingleEventLiveData<NssaResource<List<PaymentCard>, String?>> = SingleEventLiveData()
    /**
     * loadPaymentCards fills this from paymentCardActionUseCase while paymentCards gets the synced
     * list. Loading is never posted here.
     */
    val paymentCardsSnapshot = SingleEventLiveData<NssaResource<List<PaymentCard>, String?>>()
    val booleanResult = SingleEventLiveData<NssaResource<Boolean, String?>>()

    /**
     * Receives each tokenResultFlow value unchanged, without wrapping it in NssaResource.
     */
    val subeDigitalData: MutableLiveData<ApiResult<SubeDigitalData>> = MutableLiveData()
    var serialNumbers: List<String> = emptyList()

    companion object {
        // Groups thousands and keeps no fraction digits. The separator comes from the default
        // locale, so 40000 formats as "40,000" in an English locale and as "40.000" in a Spanish
        // one.
        private val AMOUNT_FORMAT = DecimalFormat("#,###")
    }

    var defaultLimit: String = "40000"

    object AmountFormatter {
        /**
         * Removes both separator styles whatever the locale, so "40.000" and "40,000" both become
         * "40000". A decimal point is removed too, so "12.50" becomes "1250".
         */
        fun stripAmountSeparators(amount: String): String =
            amount.replace(".", "").replace(",", "")

        fun formatAmount(amount: String): String =
            AMOUNT_FORMAT.format(amount.toDouble())
    }

    init {
        // viewModelScope runs on the main thread, so setValue is allowed inside these collectors.
        // Both collectors are cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            physicalSelbeRenRepository.cardStatusStore.collect {
                physicalCardStatus.setValue(
                    NssaResource(ResourceStatus.SUCCESS, it, null)
                )
            }
        }
        viewModelScope.launch {
            subeDigitalDataRepository.tokenResultFlow.collect {
                subeDigitalData.setValue(it)
            }
        }
    }

    fun addExternalSelbeRen(externalCardSerialNumber: String) {
        // Loading is posted before the call. Both outcomes carry null data, so cardLinkState
        // reports only the status.
        cardLinkState.value = NssaResource.loading()
        callRepositoryMethod2<Unit>(
            call = { subePayRepository.removeCard(externalCardSerialNumber) },
            onSuccess = { cardLinkState.value = NssaResource(ResourceStatus.SUCCESS, null, null) },
            onError = { cardLinkState.value = NssaResource(ResourceStatus.ERROR, null, null) }
        )
    }

    fun loadPaymentCards() {
        // The !! needs paymentCardActionUseCase to be non-null when the call runs, because the
        // constructor accepts null.
        callRepositoryMethod2<List<PaymentCard>>(
            call = { paymentCardActionUseCase!!.loadCards() },
            onSuccess = { paymentCardsSnapshot.value = NssaResource(ResourceStatus.SUCCESS, it, null) },
            onError = { paymentCardsSnapshot.value = NssaResource(ResourceStatus.ERROR, null, null) }
        )
        // Loading is posted only on paymentCards, after the snapshot request is already handed
        // off.
        paymentCards.value = NssaResource.loading()
        callRepositoryMethod2<List<PaymentCard>>(
            call = { paymentCardsUseCase.syncCards() },
            onSuccess = { paymentCards.value = NssaResource(ResourceStatus.SUCCESS, it, null) },
            onError = { paymentCards.value = NssaResource(ResourceStatus.ERROR, null, null) }
        )
    }

    fun loadSubeCards() {
        // Unlike loadPaymentCards, loading goes to the synced feed before either request starts.
        subeCards.value = NssaResource.loading()
        callRepositoryMethod2<List<SelbeRen>>(
            call = { getLocalSelbeRenDataUseCase.loadCards() },
            onSuccess = { subeCardsSnapshot.value = NssaResource(ResourceStatus.SUCCESS, it, null) },
            onError = { subeCardsSnapshot.value = NssaResource(ResourceStatus.ERROR, null, null) }
        )
        callRepositoryMethod2<List<SelbeRen>>(
            call = { subeCardsUseCase.syncCards() },
            onSuccess = { subeCards.value = NssaResource(ResourceStatus.SUCCESS, it, null) },
            onError = { subeCards.value = NssaResource(ResourceStatus.ERROR, null, null) }
        )
    }

    /**
     * Charges the SUBE card with the amount, paid with the payment card of that token; the answer lands in
     * chargeResult.
     */
    fun chargeSelbeRen(alias: String?, amount: BigDecimal, cardPaymentTokenId: Long, codeCardDesign: Int, externalCardSerialNumber: String, formTokenVersion: Int) {
        // Loading goes first so observers see progress before the result. A null alias is sent to
        // the repository as an empty string.
        chargeResult.value = NssaResource.loading()
        callRepositoryMethod2<ChargeSelbeRenResponse>(
            call = { subePayRepository.chargeSelbeRen(externalCardSerialNumber, amount, cardPaymentTokenId, codeCardDesign, alias ?: "", formTokenVersion) },
            onSuccess = { chargeResult.value = NssaResource(ResourceStatus.SUCCESS, it, null) },
            onError = { chargeResult.value = NssaResource(ResourceStatus.ERROR, null, null) }
        )
    }
}
