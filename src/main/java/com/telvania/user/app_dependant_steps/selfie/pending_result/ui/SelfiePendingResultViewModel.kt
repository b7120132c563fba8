package com.telvania.user.app_dependant_steps.selfie.pending_result.ui

import androidx.lifecycle.MediatorLiveData
import base.BaseViewModel
import com.telvania.user.common.data.model.user.SelfieStatus
import kotlinx.coroutines.Job
import resource.DataResult
import selfiestatus.CheckSelfieStatusUseCase

class SelfiePendingResultViewModel(
    private val checkSelfieStatusUseCase: CheckSelfieStatusUseCase
) : BaseViewModel() {

    /**
     * Mediator, so other LiveData sources can be attached to feed the status.
     */
    val selfieStatus = MediatorLiveData<DataResult<SelfieStatus>>()

    /**
     * Holds at most one Job; null until one is assigned.
     */
    private var job: Job? = null

}
