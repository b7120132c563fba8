package com.quadero.subecheckandapplycharges.commands.recharges.ui

import com.quadero.subecardinteraction.commands.recharges.model.RechargesResult
import processing.CommandProcessingViewModel
import rechargescommand.RunRechargesCommandUseCase

class RechargesProcessingViewModel(runRechargesCommandUseCase: RunRechargesCommandUseCase) :
    CommandProcessingViewModel<RechargesResult>(runRechargesCommandUseCase) {

    /**
     * Read once at construction and passed through as is from the use case's okRechargesLiveData.
     */
    val recharges = runRechargesCommandUseCase.okRechargesLiveData
}
