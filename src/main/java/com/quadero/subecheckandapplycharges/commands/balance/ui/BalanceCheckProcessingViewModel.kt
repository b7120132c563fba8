/*
 * Specializes the shared command-processing view model for balance checks by typing its result as
 * BalanceCheckResult and passing the use case to the parent.
 */
package com.quadero.subecheckandapplycharges.commands.balance.ui

import com.quadero.subecardinteraction.commands.balance.model.BalanceCheckResult
import commands.RunCardCommandUseCase
import processing.CommandProcessingViewModel

class BalanceCheckProcessingViewModel(runBalanceCheckCommandUseCase: RunCardCommandUseCase) :
    CommandProcessingViewModel<BalanceCheckResult>(
        runBalanceCheckCommandUseCase
    )
