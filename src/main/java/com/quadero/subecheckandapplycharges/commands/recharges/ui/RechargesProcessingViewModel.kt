package com.quadero.subecheckandapplycharges.commands.recharges.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.card.CardViewModel
import app.recharges.RechargesViewModel
import app.resource.ResourceStatus
import com.quadero.subecardinteraction.commands.recharges.model.RechargesResult
import kotlinx.coroutines.delay

class RechargesProcessingViewModel(runRechargesCommandUseCase: RechargesViewModel) :
    CardViewModel<RechargesResult>(runRechargesCommandUseCase) {

    /**
     * Read once at construction and passed through as is from the use case's retries (the charges applied so far).
     */
    val recharges = runRechargesCommandUseCase.retries

    /** The seconds that the card has been processing, once a second while its result is loading. */
    val secondsLiveData: LiveData<Int> = resultLiveData.switchMap { result ->
        liveData {
            var seconds = 0
            while (result.status == ResourceStatus.LOADING) {
                emit(seconds++)
                delay(1000)
            }
        }
    }
}
