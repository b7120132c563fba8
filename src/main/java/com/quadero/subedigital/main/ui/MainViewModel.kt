/*
 * Exposes trip payment result and count as read from the repository, and keeps cardStatus in step
 * with the card status use case's flow. On construction it starts two independent coroutines in
 * viewModelScope: one collects card status and one loads lines and branches.
 */
package com.quadero.subedigital.main.ui

import androidx.lifecycle.f0_2
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import cardstatus.CardStatus
import cardstatus.GetCardStatusUseCase
import com.quadero.subedigital.status.data.model.PaymentResultData
import kotlinx.coroutines.launch
import repository.TripPaymentRepository
import resource.Resource
import usecase.GetLinesAndBranchesUseCase

class MainViewModel(
    tripPaymentRepository: TripPaymentRepository,
    getCardStatusUseCase: GetCardStatusUseCase,
    getLinesAndBranchesUseCase: GetLinesAndBranchesUseCase
) : BaseViewModel() {


    val tripPaymentResult: f0_2<PaymentResultData> = tripPaymentRepository.paymentResult
    val tripPaymentCount: f0_2<Int> = tripPaymentRepository.paymentCount

    val cardStatus = f0_2<Resource<CardStatus>>()


    init {
        viewModelScope.launch {
            getCardStatusUseCase.cardStatusFlow.collect {
                cardStatus.value = it
            }
        }

        // A separate launch is needed because collect above suspends for as long as the flow stays
        // active, which would otherwise hold back this load.
        viewModelScope.launch {
            getLinesAndBranchesUseCase.loadLinesAndBranches()
        }
    }

}
