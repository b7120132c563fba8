/*
 * Supplies the parts of a fetch-and-publish flow for the next pending app-dependant setup step: a
 * suspend fetch lambda, plus success and error callbacks that write into resultLiveData. The view
 * model runs none of these itself, so a caller must pass all three to whatever executes the
 * request.
 */
package com.telvania.user.app_dependant_steps.next_step.ui

import androidx.lifecycle.MutableLiveData
import app.livedata.ErrorInfo
import app.livedata.RepositoryResult
import app.resource.NssaResource
import app.resource.ResourceStatus
import app.viewmodel.ErrorState
import app.viewmodel.toErrorState
import appupdate.BaseAuthViewModel
import nextstep.GetNextPendingAppDependantSetupStepUseCase
import steps.NextAppDependantStep

class NextAppDependantStepViewModel(
    private val getNextPendingAppDependantSetupStepUseCase: GetNextPendingAppDependantSetupStepUseCase
) : BaseAuthViewModel() {

    /**
     * The next pending step, or the error of asking for it.
     */
    val resultLiveData = MutableLiveData<NssaResource<NextAppDependantStep, ErrorState>>()

    /**
     * Each call returns a new lambda, and the use case is queried only when that lambda runs.
     */
    fun fetchNextStep(): suspend () -> RepositoryResult<NextAppDependantStep> =
        { getNextPendingAppDependantSetupStepUseCase.fetchNextStep() }

    fun onNextStepSuccess(): (NextAppDependantStep) -> Unit =
        { resultLiveData.value = NssaResource(ResourceStatus.SUCCESS, it, null) }

    /**
     * The ErrorInfo is mapped through toErrorState, and data is left null.
     */
    fun onNextStepError(): (ErrorInfo) -> Unit =
        { resultLiveData.value = NssaResource(ResourceStatus.ERROR, null, toErrorState(it)) }
}
