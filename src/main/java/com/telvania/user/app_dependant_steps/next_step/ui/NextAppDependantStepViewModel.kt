package com.telvania.user.app_dependant_steps.next_step.ui

import base.BaseViewModel
import core.ErrorModel
import nextstep.GetNextPendingAppDependantSetupStepUseCase
import resource.Resource
import session.SetupStep
import utils.MutableLiveEvent

class NextAppDependantStepViewModel(
    private val getNextPendingAppDependantSetupStepUseCase: GetNextPendingAppDependantSetupStepUseCase
) : BaseViewModel() {

    /**
     * One-shot event naming the next pending SetupStep, or an ErrorModel on failure.
     */
    val result = MutableLiveEvent<Resource<SetupStep, ErrorModel>>()

}
