/*
 * Backs a charge flow with observable results for SUBE cards, payment cards, card deletion, charge
 * availability and digital card data. Each fetch runs a repository or use case call through the
 * inherited callRepositoryMethod2 and writes a success or error Resource into a field. Card and
 * payment-card lists are each fetched twice, once for each of their two fields. The init blocks
 * start an availability check and a digital-data collector when the view model is built, and the
 * companion formats amount strings.
 */
package com.quadero.subecharge.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.quadero.subecharge.api.mobile_exchange.model.ChargeSelbeRenResponse
import com.quadero.subecharge.api.mobile_exchange.model.PaymentCard
import com.quadero.subecharge.api.mobile_exchange.model.SelbeRen
import com.quadero.subedigital.common.data.model.SubeDigitalData
import core.SingleLiveEvent
import java.text.DecimalFormat
import kotlinx.coroutines.launch
import nfc.AndroidNfcSubeReaderModel
import nfc.AndroidNfcSubeReaderRepository
import paymentcards.CardDataUseCase
import paymentcards.PaymentCardsUseCase
import resource.Resource
import resource.Status
import state.DataState
import subecards.GetLocalSelbeRenDataUseCase
import subecards.SubeCardsUseCase
import subedigital.SubeDigitalDataRepository
import subepay.SubePayRepository

class AldaDorPlatformsViewModel(
    private val subePayRepository: SubePayRepository,
    private val subeCardsUseCase: SubeCardsUseCase,
    private val paymentCardsUseCase: PaymentCardsUseCase,
    private val cardDataUseCase: CardDataUseCase?,
    private val getLocalSelbeRenDataUseCase: GetLocalSelbeRenDataUseCase,
    val subeDigitalDataRepository: SubeDigitalDataRepository,
    private val physicalSelbeRenRepository: AndroidNfcSubeReaderRepository,
) : BaseViewModel() {

    /**
     * Unlike the event fields, this is plain MutableLiveData, which keeps its last value and hands
     * it to observers that subscribe later.
     */
    val chargeResult = MutableLiveData<Resource<AndroidNfcSubeReaderModel, Void>>()
    val subeCardsResult = SingleLiveEvent<Resource<List<SelbeRen>, String>>()
    val subeCardsSecondaryResult = SingleLiveEvent<Resource<List<SelbeRen>, String>>()

    init {
        // An event instance is created here but not kept
        SingleLiveEvent<Resource<Void, String>>()
    }

    val chargeSubmitResult = SingleLiveEvent<Resource<Void, String>>()
    val deleteSelbeRenResult = SingleLiveEvent<Resource<Void, String>>()
    val chargeSelbeRenResult = SingleLiveEvent<Resource<ChargeSelbeRenResponse, String>>()
    val paymentCardsResultState = SingleLiveEvent<Resource<List<PaymentCard>, String>>()
    val paymentCardsSecondaryResult = SingleLiveEvent<Resource<List<PaymentCard>, String>>()
    val booleanResult = SingleLiveEvent<Resource<Boolean, String>>()
    var cardSerialNumbers = emptyList<String>()
    /**
     * Kept as bare digits, the form formatAmount accepts: in a locale that groups with commas it
     * becomes "40,000".
     */
    var defaultAmount = "40000"
    val subeDigitalDataState =
        MutableLiveData<DataState<SubeDigitalData>>()

    companion object AmountFormatter {
        fun stripAmountSeparators(amount: String) = amount.replace(".", "").replace(",", "")

        // Throws NumberFormatException on empty or non-numeric text. The pattern keeps no fraction
        // digits and DecimalFormat rounds half-even, so "1234.5" gives "1,234" and "1235.5" gives
        // "1,236"; the grouping sign comes from the default locale.
        fun formatAmount(amount: String): String = amountFormat.format(amount.toDouble())

        private val amountFormat = DecimalFormat("#,###")
    }


    fun deleteSelbeRen(externalCardSerialNumber: String) {

        chargeSubmitResult.value = Resource.loading()

        callRepositoryMethod2(
            call = {
                subePayRepository.deleteSelbeRen(externalCardSerialNumber)
            },
            onSuccess = {
                deleteSelbeRenResult.value = Resource(Status.SUCCESS, null, null)
            },
            onError = {
                deleteSelbeRenResult.value = Resource(Status.ERROR, null, null)
            }
        )
    }

    fun getSubeCards() {

        subeCardsResult.value = Resource.loading()

        // This call and the next one run the same query and each feeds its own field; only
        // subeCardsResult gets a loading state first.
        callRepositoryMethod2(
            call = {
                subeCardsUseCase.getSubeCards()
            },
            onSuccess = {
                subeCardsSecondaryResult.value = Resource(Status.SUCCESS, it, null)
            },
            onError = {
                subeCardsSecondaryResult.value = Resource(Status.ERROR, null, null)
            }
        )

        callRepositoryMethod2(
            call = {
                subeCardsUseCase.getSubeCards()
            },
            onSuccess = {
                subeCardsResult.value = Resource(Status.SUCCESS, it, null)
            },
            onError = {
                subeCardsResult.value = Resource(Status.ERROR, null, null)
            }
        )
    }

    fun getPaymentCards() {

        // This call fills the secondary field on its own and, unlike paymentCardsResultState, sets
        // no loading state first.
        callRepositoryMethod2(
            call = {
                paymentCardsUseCase.getPaymentCards()
            },
            onSuccess = {
                paymentCardsSecondaryResult.value = Resource(Status.SUCCESS, it, null)
            },
            onError = {
                paymentCardsSecondaryResult.value = Resource(Status.ERROR, null, null)
            }
        )

        paymentCardsResultState.value = Resource.loading()

        callRepositoryMethod2(
            call = {
                paymentCardsUseCase.getPaymentCards()
            },
            onSuccess = {
                paymentCardsResultState.value = Resource(Status.SUCCESS, it, null)
            },
            onError = {
                paymentCardsResultState.value = Resource(Status.ERROR, null, null)
            }
        )
    }

    /**
     * Kotlin runs init blocks and property initializers in declaration order. This block must
     * therefore stay below booleanResult and subeDigitalDataState, or those fields could still be
     * null when the launched coroutines write to them.
     */
    init {
        viewModelScope.launch {
            booleanResult.value = subePayRepository.checkChargeAvailability()
        }

        viewModelScope.launch {
            // The collector lives as long as viewModelScope, so each emission replaces
            // subeDigitalDataState until the view model is cleared.
            subeDigitalDataRepository.subeDigitalDataFlow.collect {
                subeDigitalDataState.value = it
            }
        }
    }

}
