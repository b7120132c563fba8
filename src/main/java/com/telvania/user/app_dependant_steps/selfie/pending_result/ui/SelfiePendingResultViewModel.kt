package com.telvania.user.app_dependant_steps.selfie.pending_result.ui

import androidx.lifecycle.MutableLiveData
import app.livedata.ErrorInfo
import app.livedata.RepositoryResult
import app.resource.Resource
import app.resource.ResourceStatus
import appupdate.BaseAuthViewModel
import com.telvania.user.common.data.model.user.SelfieStatus
import kotlinx.coroutines.Job
import user.selfie.SelfieStatusUseCase as CheckSelfieStatusUseCase

class SelfiePendingResultViewModel(
    private val checkSelfieStatusUseCase: CheckSelfieStatusUseCase
) : BaseAuthViewModel() {

    /**
     * The latest selfie status as a resource, set by the polling callbacks below.
     */
    val resultLiveData = MutableLiveData<Resource<SelfieStatus>>()

    /**
     * Holds at most one Job; null until one is assigned.
     */
    var job: Job? = null

    fun pollSelfieStatus(): suspend () -> RepositoryResult<SelfieStatus> =
        { checkSelfieStatusUseCase.loadSelfieStatus() }

    fun onSelfieStatusSuccess(): (SelfieStatus) -> Unit =
        { resultLiveData.value = Resource(ResourceStatus.SUCCESS, it) }

    /**
     * A failed poll is posted as ERROR and polling goes on; the error message itself reaches the
     * error snackbar through the base view model.
     */
    fun onSelfieStatusError(): (ErrorInfo) -> Unit =
        { resultLiveData.value = Resource(ResourceStatus.ERROR, null, null) }

}
