/*
 * Binds the shared command-processing view model to last-use reads by passing the use case to the
 * parent and typing results as LastUseResult.
 */
package com.quadero.subecheckandapplycharges.commands.last_use.ui

import com.quadero.subecardinteraction.commands.last_use.model.LastUseResult
import commands.RunCardCommandUseCase
import processing.CommandProcessingViewModel

class LastUseProcessingViewModel(runLastUseCommandUseCase: RunCardCommandUseCase) :
    CommandProcessingViewModel<LastUseResult>(
        runLastUseCommandUseCase
    )
